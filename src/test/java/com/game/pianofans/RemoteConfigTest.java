/*
 * Checks what MyAppsClass's start reads from a StubServer that keeps one folder and port for the
 * whole class. startApp writes a check file and an entries file into that folder, reruns the
 * application's onCreate, and waits through awaitFetches for the fetches it queued on AsyncTask's
 * serial executor. The statics the fetches fill are cleared before and after every test, so each
 * test sees only what its own start wrote.
 */
package com.game.pianofans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The block check and the ad config read at the app's start from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private static final String APP = "com.pianotiles.gamemusicsoyluna";
    /**
     * Rewritten by each startApp, so a later start reads only that test's files.
     */
    private static File folder;
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        folder = Files.createTempDirectory("config").toFile();
        server = StubServer.start(18765, folder);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // The application's own start has fetched the previous test's files: let it finish first.
        awaitFetches();
        // Cleared after the wait, so values from the earlier fetch cannot reach the test.
        resetStatics();
    }

    /**
     * Also called from setUp; clears every static the fetches can set.
     */
    @After
    public void resetStatics() {
        MyAppsClass.blocked = false;
        MyAppsClass.moveUser = MyAppsClass.movePackage = MyAppsClass.stDisplay = MyAppsClass.popupTitle = "";
        MyAppsClass.popupIconUrl = MyAppsClass.popupMessage = MyAppsClass.soundKey = MyAppsClass.appName = "";
        MyAppsClass.startAppId = MyAppsClass.appId = MyAppsClass.activeAdNetwork = MyAppsClass.checkStatus = "";
        MyAppsClass.bannerAdId = MyAppsClass.interstitialAdId = MyAppsClass.rewardAdId = "";
        MyAppsClass.fbBannerId = MyAppsClass.fbInterstitialId = MyAppsClass.fbRewardId = "";
    }

    /**
     * The countdown is queued behind every task already on the serial executor, so its arrival
     * means those fetches have run; the wait is bounded at 30 seconds.
     */
    private static void awaitFetches() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
    }

    /**
     * Builds one config entry with fixed values; only package_name, sou_key ("key-" plus the
     * package) and ad_active differ between calls.
     */
    private static String entry(String pkg, String network) {
        return "{\"package_name\":\"" + pkg + "\",\"move_user\":\"no\",\"move_pack\":\"com.other.game\","
                + "\"st_display\":\"yes\",\"pp_titlepopup\":\"New game\",\"pp_iconpopup\":\"icon.png\","
                + "\"pp_messagepopup\":\"Try it\",\"sou_key\":\"key-" + pkg + "\",\"app_name\":\"luna\","
                + "\"starstapp\":\"205\",\"app_id\":\"ca-app\",\"ad_active\":\"" + network + "\","
                + "\"fb_banner\":\"fbb\",\"fb_inter\":\"fbi\",\"fb_reward\":\"fbr\","
                + "\"ad_banner\":\"adb\",\"ad_inter\":\"adi\",\"ad_reward\":\"adr\"}";
    }

    /** Writes the two files the server hands out, then runs the application's start again. */
    private static void startApp(String check, String... entries) throws Exception {
        // The check file holds data.check; the entries file holds the entries in a data array, in
        // the order given.
        Files.writeString(new File(folder, "pianogame.php").toPath(), "{\"data\":{\"check\":\"" + check + "\"}}");
        Files.writeString(new File(folder, "pianogame.json").toPath(),
                "{\"data\":[" + String.join(",", entries) + "]}");
        ((MyAppsClass) RuntimeEnvironment.getApplication()).onCreate();
        awaitFetches();
    }

    @Test
    public void blockAndOwnEntryFillStaticsWithActiveNetworkIdsOnly() throws Exception {
        // The other package's entry comes last, so it would win were it read.
        startApp("block", entry(APP, "fb"), entry("com.other.game", "admob"));

        // "block" sets blocked, and sou_key "key-" plus APP shows that the app's own entry was
        // read, not the later one.
        assertTrue(MyAppsClass.blocked);
        assertEquals("key-" + APP, MyAppsClass.soundKey);
        assertEquals("luna", MyAppsClass.appName);
        assertEquals("205", MyAppsClass.startAppId);
        assertEquals("New game", MyAppsClass.popupTitle);
        // With ad_active "fb" only the fb ids are set; the AdMob banner id stays empty.
        assertEquals("fb", MyAppsClass.activeAdNetwork);
        assertEquals("fbb", MyAppsClass.fbBannerId);
        assertEquals("fbr", MyAppsClass.fbRewardId);
        assertEquals("", MyAppsClass.bannerAdId);

        // Blocked: the main screen shows no promo popup although st_display is "yes".
        MyAppsClass.putBoolPref("ads_consent", true);
        // With consent stored no consent dialog appears, so a null latest dialog means no popup
        // either.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void otherCheckClearsBlockAndMissingKeyStopsReading() throws Exception {
        // Set beforehand, so the "ok" check is seen clearing it.
        MyAppsClass.blocked = true;
        startApp("ok", entry(APP, "admob").replace("\"ad_inter\":\"adi\",", ""));

        assertFalse(MyAppsClass.blocked);
        // The entry lacks ad_inter: the banner id is read, but the interstitial and reward ids
        // stay empty. With ad_active "admob", the fb banner is empty too.
        assertEquals("adb", MyAppsClass.bannerAdId);
        assertEquals("", MyAppsClass.interstitialAdId);
        assertEquals("", MyAppsClass.rewardAdId);
        assertEquals("", MyAppsClass.fbBannerId);
    }

    @Test
    public void offlineFetchesNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the start fetches nothing, so the written "block" file is never
        // read and the statics stay empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        startApp("block", entry(APP, "fb"));

        assertFalse(MyAppsClass.blocked);
        assertEquals("", MyAppsClass.appName);
    }
}
