/*
 * Launches MainActivity under Robolectric and drives its dialogs and list by clicks. Each scenario
 * is set beforehand through MyAppsClass's static config, BaseAdActivity's counters and stored
 * preferences. Every launch goes through launch(), which drains the main looper so that work
 * posted during start, such as dialogs and ad reports, has run before any assertion. The tall
 * screen qualifier lets all eight song rows get view holders, which row() needs. Dialogs are read
 * back through ShadowDialog, and started activities through the shadow's queue of started intents,
 * which each read consumes.
 */
package com.game.pianofans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.databinding.SongResources;
import com.game.pianofans.model.FieldInfo;
import com.pianotiles.gamemusicsoyluna.R;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Consent, the song list, starting a song, the exit dialog, the promo popup and moving users,
 * each from MainActivity's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class MainActivityTest {

    /**
     * Puts every test at the same starting point: AdMob with non-empty banner and reward unit ids,
     * no promo popup, no moved users and no block. Only the consent or play dialogs then appear
     * unless a test turns the popup on.
     */
    @Before
    public void setUp() {
        MyAppsClass.activeAdNetwork = "admob";
        MyAppsClass.bannerAdId = "banner-unit";
        MyAppsClass.rewardAdId = "reward-unit";
        MyAppsClass.stDisplay = "no";
        MyAppsClass.moveUser = "no";
        MyAppsClass.blocked = false;
        MyAppsClass.movePackage = "com.other.game";
        MyAppsClass.popupTitle = "New game";
        MyAppsClass.popupMessage = "Try it";
        MyAppsClass.popupIconUrl = "http://127.0.0.1:18765/icon.png";
        // Both counters are static; zeroing them makes the play-button cadence start from the
        // first click.
        BaseAdActivity.interstitialCounter = 0;
        BaseAdActivity.adShowCount = 0;
        // Robolectric creates manifest providers only when asked; the popups' icons need Picasso's.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * setup() runs create, start and resume; the idle afterwards runs what those posted to the
     * main thread.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Compares stars by the drawable resource id Robolectric records at creation, so gold and gray
     * are told apart as ints.
     */
    private static int star(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Throws a NullPointerException for a position with no laid-out view holder; the tall screen
     * config keeps all eight rows laid out.
     */
    private static View row(MainActivity activity, int position) {
        return activity.binding.list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns null when nothing was started; otherwise returns the intent's data URI as a string
     * and takes that intent off the queue.
     */
    private static String nextStarted(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void acceptListsTheSongsWithStoredScoresAndRelaunchSkipsConsent() {
        // Scores are stored before the first launch. Only "Fush Te Vas" has any, so its row shows
        // them and the other seven show zeros.
        MyAppsClass.putIntPref("best" + SongResources.fush_te_vas, 42);
        MyAppsClass.putIntPref("stars" + SongResources.fush_te_vas, 2);
        MainActivity first = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Until consent is given the list layout is not bound, so binding is still null.
        assertNull(first.binding);

        consent.findViewById(R.id.accept).performClick();
        // Accepting posts the work that builds the list; the idle runs it before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(consent.isShowing());
        assertEquals(8, first.binding.list.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            View row = row(first, i);
            // Row order is not fixed here, so the stored song is found by its title and the titles
            // are sorted before comparing. For that song, 2 stored stars make star2 gold while
            // star3 stays gray; every other row has both gray.
            boolean stored = text(row, R.id.title).equals("Fush Te Vas");
            titles.add(text(row, R.id.title));
            // Numbers count from one: the row at position 0 shows "1".
            assertEquals(String.valueOf(i + 1), text(row, R.id.number));
            assertEquals("Best Score: " + (stored ? 42 : 0), text(row, R.id.best));
            assertEquals(stored ? R.drawable.star_gold : R.drawable.star_gray, star(row, R.id.star2));
            assertEquals(R.drawable.star_gray, star(row, R.id.star3));
        }
        Collections.sort(titles);
        assertEquals(Arrays.asList("Footloose", "Fush Te Vas", "Me Ves Bia", "Mi Otra Mitad",
                "Mitad Y Mitad", "Princesa", "Quedate", "Valiente"), titles);
        // With consent, the banner container has received an ad view.
        assertTrue(first.binding.banner.getChildCount() > 0);

        // Consent was stored on accept, so a second launch binds the list at once and adds no
        // dialog to the shown list.
        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity again = launch();
        assertNotNull(again.binding);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void declineLeavesWithoutStoringConsent() {
        MainActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.decline).performClick();
        assertTrue(activity.isFinishing());
        assertNull(activity.binding);
        // The preference is read with default false, so this passes only if decline stored nothing
        // true.
        assertFalse(MyAppsClass.getBoolPref("ads_consent", false));
    }

    @Test
    public void everyFourthPlayAsksForTheVideoAdOthersOpenTheGame() {
        // With consent stored beforehand, the activity binds its list at once and the first
        // click's dialog is the latest.
        MyAppsClass.putBoolPref("ads_consent", true);
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        View play = row(activity, 0).findViewById(R.id.play);

        play.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button shows the reward video. The game starts only when the close report,
        // posted to the main looper by the ad helper, runs, so nothing has started before the
        // idle.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent game = shadow.getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The intent carries the clicked row's song as a FieldInfo parcelable under "music".
        assertEquals(text(row(activity, 0), R.id.title),
                ((FieldInfo) game.getParcelableExtra("music")).title);
        // The shown video counts too: the next two plays are 3 and 4.
        assertEquals(2, BaseAdActivity.interstitialCounter);

        // With the counter at 2, each of these clicks starts GameActivity at once with no dialog.
        for (int i = 0; i < 2; i++) {
            play.performClick();
            assertEquals(GameActivity.class.getName(),
                    shadow.getNextStartedActivity().getComponent().getClassName());
        }
        // The next click asks again with a new dialog. Declining it closes the dialog and starts
        // nothing, even after the looper runs.
        play.performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(ask, again);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void backOpensTheExitDialogWhoseButtonsRateCloseAndExit() {
        MyAppsClass.putBoolPref("ads_consent", true);
        MainActivity activity = launch();
        // The web store page for this package, used when no store app can take the market URI.
        String web = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();

        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // lytok opens the market URI for this package and dismisses the dialog.
        exit.findViewById(R.id.lytok).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted(activity));
        assertFalse(exit.isShowing());
        // No store app: the web page, and the dialog closes.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves. Only the web URI gets a resolving browser, so the market intent
        // fails and the web one goes through.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        exit.findViewById(R.id.lytok).performClick();
        assertEquals(web, nextStarted(activity));
        assertFalse(exit.isShowing());

        activity.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        // Each back press builds a new exit dialog rather than reshowing the old one.
        assertNotSame(exit, second);
        // lytcancel only closes the dialog; the activity keeps running.
        second.findViewById(R.id.lytcancel).performClick();
        assertFalse(second.isShowing());
        assertFalse(activity.isFinishing());
        // The exit button calls System.exit, which would end the test JVM: check its listener.
        assertTrue(shadowOf((View) second.findViewById(R.id.lytlater)).getOnClickListener()
                instanceof ExitAppListener);
    }

    @Test
    public void promoPopupShowsUnlessBlockedAndOpensMovePackStorePage() {
        MyAppsClass.putBoolPref("ads_consent", true);
        // Blocked wins over st_display: with consent stored and no popup, no dialog at all is
        // shown.
        MyAppsClass.stDisplay = "yes";
        MyAppsClass.blocked = true;
        launch();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        MyAppsClass.blocked = false;
        MyAppsClass.stDisplay = "yes";
        // Unblocked, the same settings show the promo popup with MyAppsClass's title and message.
        MainActivity activity = launch();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("New game", text(popup.getWindow().getDecorView(), R.id.txttitle));
        assertEquals("Try it", text(popup.getWindow().getDecorView(), R.id.textdesc));
        // Install opens the market page of movePackage, not this app's, and closes the popup.
        popup.findViewById(R.id.text_innstal).performClick();
        assertEquals("market://details?id=com.other.game", nextStarted(activity));
        assertFalse(popup.isShowing());

        // A fresh launch gives a new popup whose close icon dismisses it.
        launch();
        Dialog closable = ShadowDialog.getLatestDialog();
        closable.findViewById(R.id.imageView_close).performClick();
        assertFalse(closable.isShowing());
    }

    @Test
    public void moveUserHidesHomeAndShowsThePopupThatCannotBeClosed() {
        MyAppsClass.putBoolPref("ads_consent", true);
        MyAppsClass.moveUser = "yes";
        MainActivity activity = launch();
        // Moving users hides the home screen's homepiano view.
        assertEquals(View.GONE, activity.findViewById(R.id.homepiano).getVisibility());

        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup offers no way out: its close icon is gone, back leaves it showing, and install
        // opens the store but keeps it up.
        assertEquals(View.GONE, popup.findViewById(R.id.imageView_close).getVisibility());
        popup.onBackPressed();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.text_innstal).performClick();
        assertEquals("market://details?id=com.other.game", nextStarted(activity));
        assertTrue(popup.isShowing());
    }
}
