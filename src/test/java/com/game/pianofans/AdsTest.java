/*
 * Runs the ad flow once per network parameter, fb and admob, on a tall w360dp-h3000dp screen.
 * setUp resets the shared static ad state in MyAppsClass and BaseAdActivity, gives every unit id
 * the value unit, and stores ad consent, so each test starts from the same counters. The tests
 * drive MainActivity through the video-ad dialog into GameActivity, play until a miss, and check
 * the finish dialog. They check which class fills each banner container and how the game's
 * interstitial is loaded and replaced. The helpers choose the expected banner class, the held
 * interstitial and its loaded check for the current network.
 */
package com.game.pianofans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.f_2;
import com.pianotiles.gamemusicsoyluna.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Banners, the video ad before a game and the game's interstitial, for the "fb" network
 * and for the other one.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class AdsTest {

    /**
     * Each array is one constructor argument list, and the name makes the runs show as fb and
     * admob.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> networks() {
        return Arrays.asList(new Object[][]{{"fb"}, {"admob"}});
    }

    private final String network;
    private final boolean fb;

    public AdsTest(String network) {
        this.network = network;
        // Any value other than fb takes the second branch in every helper below.
        fb = network.equals("fb");
    }

    @Before
    public void setUp() {
        MyAppsClass.activeAdNetwork = network;
        // Non-empty ids let ads load; emptyUnitIdsShowNothingAndTheGameStillOpens overrides them
        // with an empty string.
        setUnitIds("unit");
        MyAppsClass.stDisplay = "no";
        MyAppsClass.moveUser = "no";
        MyAppsClass.blocked = false;
        // These counters are static, so without this reset they would carry over from one test to
        // the next.
        BaseAdActivity.interstitialCounter = 0;
        BaseAdActivity.adShowCount = 0;
        MyAppsClass.putBoolPref("ads_consent", true);
    }

    private static void setUnitIds(String id) {
        // The banner, interstitial and reward ids of both networks all get the same value.
        MyAppsClass.bannerAdId = MyAppsClass.interstitialAdId = MyAppsClass.rewardAdId = id;
        MyAppsClass.fbBannerId = MyAppsClass.fbInterstitialId = MyAppsClass.fbRewardId = id;
    }

    /**
     * Moves the main looper's clock on by whole seconds and runs everything that falls due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The view class the banner container's first child must have for the current network.
     */
    private Class<?> banner() {
        return fb ? AdView.class : f_2.class;
    }

    /**
     * The interstitial currently held in a static field of BaseAdActivity for the current network.
     */
    private Object interstitial() {
        return fb ? BaseAdActivity.interstitialAd : BaseAdActivity.admobInterstitial;
    }

    /**
     * The loaded check of the current network, applied to an interstitial returned by
     * interstitial().
     */
    private boolean loaded(Object ad) {
        return fb ? ((InterstitialAd) ad).isAdLoaded() : ((com.google.android.gms.ads.i) ad).b();
    }

    // Main screen, first song's play button, "Yes" to the video ad: gives the started intent, the
    // only one, also after the next ad's load. The ad counter keeps the shown video.
    private static Intent playFirstSongWithVideo(MainActivity main, int shownAds) {
        // The play click opens an AlertDialog, and its positive button accepts the video.
        main.binding.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play)
                .performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        // The start intent is taken after one second. One more second must start nothing, so
        // loading the next ad does not launch the game a second time.
        idle(1);
        assertEquals(shownAds, BaseAdActivity.adShowCount);
        Intent start = shadowOf(main).getNextStartedActivity();
        idle(1);
        assertNull(shadowOf(main).getNextStartedActivity());
        return start;
    }

    // Taps each column of the first tile's row: one starts the game, a later tap or the fall
    // misses.
    private static void playUntilMiss(GameActivity game) {
        View board = game.findViewById(R.id.tile_view);
        // x is the middle of column c, and y lies five eighths down the board; all four taps carry
        // event time 0.
        for (int c = 0; c < 4; c++) {
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                    (c + 0.5f) * board.getWidth() / 4, board.getHeight() * 5 / 8f, 0));
        }
        // Five seconds cover the end of the game and the opening of the finish dialog, which the
        // tests then read.
        idle(5);
    }

    @Test
    public void bannersVideoBeforeTheGameAndInterstitialAtTheFinish() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        // After one second, the main screen's banner container must hold the network's banner
        // view.
        assertTrue(banner().isInstance(main.binding.banner.getChildAt(0)));

        // With loadable ids the counter reaches 2 at this point, while the empty-id test expects
        // 1.
        Intent start = playFirstSongWithVideo(main, 2);
        assertEquals(GameActivity.class.getName(), start.getComponent().getClassName());

        GameActivity game = Robolectric.buildActivity(GameActivity.class, start).setup().get();
        idle(1);
        // The first interstitial is loaded when the game opens. After the miss it is no longer
        // loaded, and a different, loaded object has taken its place.
        Object first = interstitial();
        assertTrue(loaded(first));
        playUntilMiss(game);
        assertFalse(loaded(first));
        assertNotSame(first, interstitial());
        assertTrue(loaded(interstitial()));
        Dialog finish = ShadowDialog.getLatestDialog();
        assertTrue(finish.isShowing());
        ViewGroup finishBanner = finish.findViewById(R.id.banner);
        assertTrue(banner().isInstance(finishBanner.getChildAt(0)));
    }

    @Test
    public void emptyUnitIdsShowNothingAndTheGameStillOpens() {
        setUnitIds("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        assertEquals(0, main.binding.banner.getChildCount());

        Intent start = playFirstSongWithVideo(main, 1);
        assertEquals(GameActivity.class.getName(), start.getComponent().getClassName());

        GameActivity game = Robolectric.buildActivity(GameActivity.class, start).setup().get();
        idle(1);
        Object first = interstitial();
        playUntilMiss(game);
        // With empty ids nothing replaces the interstitial, so the field still holds the same
        // object.
        assertSame(first, interstitial());
        Dialog finish = ShadowDialog.getLatestDialog();
        assertTrue(finish.isShowing());
        assertEquals(0, ((ViewGroup) finish.findViewById(R.id.banner)).getChildCount());
    }

    @Test
    public void playerShowsABannerAndListSongOnlyForFb() {
        Player player = Robolectric.buildActivity(Player.class).setup().get();
        assertTrue(banner().isInstance(((ViewGroup) player.findViewById(R.id.banner)).getChildAt(0)));

        // The list is opened with source online and an empty song link, and its banner is checked
        // after one second.
        Intent song = new Intent().putExtra("source", "online").putExtra("songlink", "");
        ListSong list = Robolectric.buildActivity(ListSong.class, song).setup().get();
        idle(1);
        ViewGroup listBanner = list.findViewById(R.id.banner);
        // Only fb fills the list's banner; for the other network the container stays empty.
        assertTrue(fb ? listBanner.getChildAt(0) instanceof AdView : listBanner.getChildCount() == 0);
    }
}
