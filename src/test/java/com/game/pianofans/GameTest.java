/*
 * Drives GameActivity on Robolectric with the shared ad settings cleared. Tiles are tapped at the
 * board positions the class comment describes. Time moves only through idle, which steps the main
 * looper in frames of at most 16 ms. readNotes fills notes from the song's raw resource, so
 * column(i) and the expected progress follow that file. The tests cover a full song with its
 * tones, stored best score and stars, misses and replay, the finish dialog's share and quit, the
 * list icon, and pausing.
 */
package com.game.pianofans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.game.pianofans.model.FieldInfo;
import com.game.pianofans.support.TileView;
import com.pianotiles.gamemusicsoyluna.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The game, its finish dialog, pause and close. Tiles are tapped where the board puts them: four
 * columns by the note's letter, four rows, the waiting tile in the second from the bottom,
 * falling 5 + 0.5 per score (max 9) rows a second.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Tokens of the song file in order, one per tile, filled by readNotes.
     */
    private final List<String> notes = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true); // frames come only with the clock the tests move
        // Static ad settings that other tests set are emptied here for every game test.
        MyAppsClass.activeAdNetwork = MyAppsClass.interstitialAdId = MyAppsClass.bannerAdId = "";
        MyAppsClass.rewardAdId = MyAppsClass.moveUser = MyAppsClass.stDisplay = "";
    }

    @Test
    public void songFromListPlaysToGoodJobAndStoresRisingResult() {
        MyAppsClass.putBoolPref("ads_consent", true);
        BaseAdActivity.interstitialCounter = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        main.findViewById(R.id.play).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        FieldInfo song = intent.getParcelableExtra("music");
        // A stored best of 3 is shown first and must then be raised to the song's tile count.
        MyAppsClass.putIntPref("best" + song.id, 3);
        List<byte[]> tones = new ArrayList<>();
        // Every buffer written to an AudioTrack is collected, and the check below expects one per
        // tapped note.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> tones.add(data));

        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        idle(1000); // laid out; the first tile waits
        assertEquals(song.title, text(game.findViewById(R.id.title)));
        assertEquals("Best Score: 3", text(game.findViewById(R.id.best)));
        readNotes(song.id);
        play(game, 0, notes.size());
        assertEquals("GOOD JOB!", text(game.findViewById(R.id.end_view)));

        // Each tap sounds its note: upward zero crossings of the tone give its pitch.
        assertEquals(notes.size(), tones.size());
        byte[] pcm = tones.get(0);
        int crossings = 0;
        for (int i = 3; i < pcm.length; i += 2) {
            if (pcm[i - 2] < 0 && pcm[i] >= 0) crossings++; // high bytes of 16-bit samples
        }
        // The pitch is crossings divided by duration, taking pcm.length / 2 samples at 22050 per
        // second. For example, 440 crossings in 44100 bytes, one second, give 440 Hz. The
        // tolerance is 3 percent of the note's pitch.
        assertEquals(pitch(notes.get(0)), crossings * 22050.0 * 2 / pcm.length, pitch(notes.get(0)) * 0.03);

        idle(3500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(String.valueOf(notes.size()), text(dialog.findViewById(R.id.score)));
        assertEquals("Best Score: " + notes.size(), text(dialog.findViewById(R.id.best)));
        assertEquals(R.drawable.star1, star(dialog.findViewById(R.id.star3)));
        assertEquals(notes.size(), MyAppsClass.getIntPref("best" + song.id, 0));
        assertEquals(3, MyAppsClass.getIntPref("stars" + song.id, 0));

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        assertEquals("Best Score: " + notes.size(), text(main.findViewById(R.id.best)));
        // A freshly built main screen reads the stored results: the new best, and star_gold on the
        // third star.
        assertEquals(R.drawable.star_gold, star(main.findViewById(R.id.star3)));
    }

    @Test
    public void missesEndTheGameKeepStoredResultsAndReplayRestarts() {
        // Stored values of 30 and 3 stars are more than this round reaches, so they must stay
        // unchanged.
        MyAppsClass.putIntPref("best" + R.raw.princesa, 30);
        MyAppsClass.putIntPref("stars" + R.raw.princesa, 3);
        GameActivity game = open().get();
        play(game, 0, 1);
        // Tile 1 falls past the bottom after 3 rows at 5.5 rows a second: 545 ms.
        idle(530);
        assertNull(game.finishDialog);
        // 530 ms is just short of the 545 ms fall, so there is no dialog yet. 50 ms more makes 580
        // ms, past it.
        idle(50);
        assertEquals("GAME OVER!", text(game.findViewById(R.id.end_view)));
        idle(3500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1", text(dialog.findViewById(R.id.score)));
        assertEquals("Best Score: 30", text(dialog.findViewById(R.id.best)));
        // With a score of 1, the first star view shows star2.
        assertEquals(R.drawable.star2, star(dialog.findViewById(R.id.star1)));
        assertEquals(30, MyAppsClass.getIntPref("best" + R.raw.princesa, 0));
        assertEquals(3, MyAppsClass.getIntPref("stars" + R.raw.princesa, 0));

        int ads = StartAppAd.shownAds;
        dialog.findViewById(R.id.replay).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertEquals(ads + 1, StartAppAd.shownAds);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.end_view).getVisibility());
        assertEquals(0, ((ProgressBar) game.findViewById(R.id.progress)).getProgress());

        // 15 of 21 tiles (71%), then a tap beside the next one.
        play(game, 0, 15);
        // Before tile 15, play would wait one row at the capped speed of 9 rows a second: 1000 /
        // 9, or 111 ms.
        idle(1000 / 9);
        // column(15) + 1 is the next column over, and tap's % 4 wraps 3 round to 0.
        tap(game, column(15) + 1, 1.5f);
        assertEquals("SO CLOSE!", text(game.findViewById(R.id.end_view)));
        idle(3500);
        // The same dialog object is read again after the second round, because the replayed game
        // reuses its finish dialog.
        assertEquals(R.drawable.star1, star(dialog.findViewById(R.id.star2)));
        assertEquals(R.drawable.star2, star(dialog.findViewById(R.id.star3)));
    }

    @Test
    public void finishDialogSharesAndQuitsAndListIconOpensPlayer() {
        GameActivity game = open().get();
        // The list icon starts Player before any tile has been tapped.
        game.findViewById(R.id.icolist).performClick();
        assertEquals(Player.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        play(game, 0, 1);
        tap(game, column(0), 1.5f); // tile 1 is a row higher
        idle(3500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Share wraps the text intent in a chooser, and that text must carry the store address of
        // this package.
        dialog.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + game.getPackageName()));
        dialog.findViewById(R.id.quit).performClick();
        // A single 16 ms frame is enough for quit to close the dialog and finish the activity.
        idle(16);
        assertFalse(dialog.isShowing());
        assertTrue(game.isFinishing());
    }

    @Test
    public void pauseStopsTheTilesAndResumeGoesOn() {
        ActivityController<GameActivity> controller = open();
        GameActivity game = controller.get();
        play(game, 0, 1);
        // While paused, three seconds pass, far longer than the 545 ms a tile needs to fall out,
        // yet no finish dialog appears.
        controller.pause();
        idle(3000);
        assertNull(game.finishDialog);
        controller.resume();
        // After resume, tile 1 is tapped after one row at 5.5 rows a second, and the score goes on
        // to 2.
        play(game, 1, 2);
        assertEquals("2", text(game.findViewById(R.id.score_view)));
    }

    /**
     * Opens princesa at scale 5 with notes loaded, built through setup and given 100 ms to lay
     * out.
     */
    private ActivityController<GameActivity> open() {
        FieldInfo song = new FieldInfo();
        song.id = R.raw.princesa;
        song.title = "Princesa";
        song.scale = 5f;
        readNotes(song.id);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("music", song)).setup();
        idle(100);
        return controller;
    }

    // Taps tiles from..to-1, each after letting the rows fall one row at the current speed.
    private void play(GameActivity game, int from, int to) {
        for (int i = from; i < to; i++) {
            // Before tile i the wait is one row at 5 + 0.5 i rows a second, capped at 9. Tile 1
            // waits round(181.8) = 182 ms; tile 8 and later tiles wait 111 ms.
            if (i > 0) idle(Math.round(1000 / Math.min(5 + 0.5f * i, 9)));
            tap(game, column(i), 1.5f);
            assertEquals(String.valueOf(i + 1), text(game.findViewById(R.id.score_view)));
            // Progress is the integer percent of tiles tapped, so 15 of 21 gives 71.
            assertEquals((i + 1) * 100 / notes.size(), ((ProgressBar) game.findViewById(R.id.progress)).getProgress());
        }
    }

    private void tap(GameActivity game, int column, float rowsFromBottom) {
        TileView tiles = game.findViewById(R.id.tile_view);
        // x is the centre of the column. y counts rows up from the bottom of four, so 1.5 gives
        // 0.625 of the height, the middle of the second row from the bottom.
        float x = (column % 4 + 0.5f) * tiles.getWidth() / 4;
        float y = tiles.getHeight() * (1 - rowsFromBottom / 4);
        tiles.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private void readNotes(int song) {
        Scanner in = new Scanner(RuntimeEnvironment.getApplication().getResources().openRawResource(song));
        while (in.hasNext()) {
            String token = in.next();
            // A token starting with # drops the rest of its line, so comments in the song file add
            // no notes.
            if (token.startsWith("#")) in.nextLine();
            else notes.add(token);
        }
    }

    private int column(int tile) {
        // The letters wrap onto four columns: C, D, E and F give 0 to 3, and G, A and B give 0 to
        // 2.
        return "CDEFGAB".indexOf(notes.get(tile).charAt(0)) % 4;
    }

    // A4 = 440 Hz, a semitone a twelfth of an octave.
    private static double pitch(String note) {
        // The table gives semitones from A within octave 4, so C is 9 below. A three-character
        // note adds 1 for # and subtracts 1 otherwise, and each octave from the last character
        // adds 12. For example, C5 is -9 + 12 = 3 semitones, about 523 Hz.
        int semitones = new int[]{0, 2, -9, -7, -5, -4, -2}[note.charAt(0) - 'A']
                + (note.length() == 3 ? (note.charAt(1) == '#' ? 1 : -1) : 0)
                + 12 * (note.charAt(note.length() - 1) - '4');
        return 440 * Math.pow(2, semitones / 12.0);
    }

    private static void idle(long millis) {
        // Steps of at most 16 ms give each paused Choreographer frame its turn, so 50 ms runs as
        // 16, 16, 16 and 2.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - t)));
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static int star(View view) {
        // Returns the drawable's source resource id, so stars are compared by resource rather than
        // by image.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }
}
