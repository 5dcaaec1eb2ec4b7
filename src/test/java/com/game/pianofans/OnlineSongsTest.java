/*
 * Runs Player's track search and ListSong's playback against a StubServer started once for the
 * class on a fixed local port. Robolectric's ShadowMediaPlayer is told that AUDIO lasts 20000 ms
 * and prepares with no delay. MyAppsClass's appName and soundKey feed the search and are cleared
 * after each test. Background work is awaited in two ways: search() queues a latch behind
 * AsyncTask's serial executor and then idles the main looper, while play() polls until the media
 * player reports playing. The main looper's clock is then advanced by hand to move playback on.
 */
package com.game.pianofans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior.ASSERT;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pianotiles.gamemusicsoyluna.R;

import java.nio.file.Files;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/**
 * Player's search of the stand-in music API and ListSong's player, with
 * Robolectric's media player standing for the device.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineSongsTest {
    // Track 101 of stubs/stubserver/tracks.json.
    private static final String AUDIO = "http://127.0.0.1:18765/audio/101.mp3";
    private static StubServer server;
    /**
     * Shadow of the main looper, used to run posted work and to advance the clock that drives the
     * shadow media player.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @BeforeClass
    public static void startServer() throws Exception {
        // No config files: the config fetch of the app's start changes nothing.
        server = StubServer.start(18765, Files.createTempDirectory("songs").toFile());
    }

    @AfterClass
    public static void stopServer() {
        // Frees the port, which RemoteConfigTest's server also binds.
        server.stop();
    }

    @Before
    public void setUp() {
        // A non-empty appName and soundKey are what the search sends; an empty soundKey yields no
        // results.
        MyAppsClass.appName = "luna";
        MyAppsClass.soundKey = "client-key";
        MyAppsClass.activeAdNetwork = "admob";
        // MediaInfo(20000, 0) gives a 20-second track prepared without delay, so the positions and
        // labels below follow from 20000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(20000, 0));
        // A call out of the player's state throws, as the device's player fails it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ASSERT));
    }

    @After
    public void resetStatics() {
        MyAppsClass.appName = MyAppsClass.soundKey = MyAppsClass.activeAdNetwork = "";
    }

    /**
     * The serial executor runs one task at a time in order, so the latch's countdown runs only
     * after the search queued earlier. The idle then delivers the search's result to the list on
     * the main thread.
     */
    private Player search() throws InterruptedException {
        Player player = Robolectric.buildActivity(Player.class).setup().get();
        // The search runs on AsyncTask's serial executor; this runs after it.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        main.idle();
        return player;
    }

    private ListSong play(Intent intent) throws InterruptedException {
        ListSong song = Robolectric.buildActivity(ListSong.class, intent).setup().get();
        // Up to 800 rounds of 25 ms, about 20 seconds of real time, each idling the main looper so
        // the prepare and start callbacks run.
        for (int i = 0; i < 800 && !song.mediaPlayer.isPlaying(); i++) {
            Thread.sleep(25);
            main.idle();
        }
        assertTrue(song.mediaPlayer.isPlaying());
        return song;
    }

    private ListSong playOffline() throws InterruptedException {
        // A ListSong intent with the AUDIO link and source "offline", used where a test needs only
        // a playing song.
        return play(new Intent().putExtra("songlink", AUDIO).putExtra("source", "offline"));
    }

    private static String text(ListSong song, int id) {
        return ((TextView) song.findViewById(id)).getText().toString();
    }

    @Test
    public void playerListsMatchingTracksAndOneResolvesAndPlaysInListSong() throws Exception {
        Player player = search();
        RecyclerView list = player.findViewById(R.id.recycler_view);
        // Three tracks match. The third has no progressive stream, so its link stays empty rather
        // than taking a neighbour's.
        assertEquals(3, list.getAdapter().getItemCount());
        // A track with no progressive stream gets no other track's link.
        assertEquals("", player.songs.get(2).getStreamLink());
        // The list is measured and laid out by hand at 1000 by 1000 pixels so that row 0 has a
        // view to click.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Luna Keys", ((TextView) row.findViewById(R.id.artist)).getText().toString());

        // Clicking the row starts ListSong; that intent is handed to play() and must lead to the
        // first track's title and artist.
        row.performClick();
        Intent open = shadowOf(player).getNextStartedActivity();
        ListSong song = play(open);
        assertEquals("Moon Steps (piano cover)", text(song, R.id.player_Title));
        assertEquals("Luna Keys", text(song, R.id.player_Artist));
    }

    @Test
    public void playerListsNothingWithoutClientId() throws Exception {
        MyAppsClass.soundKey = "";
        // With no client key the search sets no items.
        assertEquals(0, search().adapter.getItemCount());
    }

    @Test
    public void playerControlsFollowAndMovePlayback() throws Exception {
        ListSong song = playOffline();
        SeekBar bar = song.findViewById(R.id.seekBar);
        // A drag to the middle seeks there; labels and bar then follow playback.
        song.onStartTrackingTouch(bar);
        // 50 percent of 20000 ms is 10000 ms, the position asserted after the release.
        bar.setProgress(50);
        song.onStopTrackingTouch(bar);
        main.idle();
        assertEquals(10000, song.mediaPlayer.getCurrentPosition());
        // 2100 ms later playback is at about 12100 ms. The label floors to "0:12", the total shows
        // "0:20", and the bar reads 12100 × 100 / 20000 = 60.
        main.idleFor(Duration.ofMillis(2100));
        assertEquals("0:12", text(song, R.id.slidepanel_time_progress));
        assertEquals("0:20", text(song, R.id.slidepanel_time_total));
        assertEquals(60, bar.getProgress());

        int at = song.mediaPlayer.getCurrentPosition();
        // ff jumps 5000 ms forward and rew 5000 ms back, so the two cancel out.
        song.findViewById(R.id.ff).performClick();
        main.idle();
        assertEquals(at + 5000, song.mediaPlayer.getCurrentPosition());
        song.findViewById(R.id.rew).performClick();
        main.idle();
        assertEquals(at, song.mediaPlayer.getCurrentPosition());

        // play_btn toggles between pause and resume.
        song.findViewById(R.id.play_btn).performClick();
        assertFalse(song.mediaPlayer.isPlaying());
        song.findViewById(R.id.play_btn).performClick();
        assertTrue(song.mediaPlayer.isPlaying());

        // At the end it stops and rewinds.
        main.idleFor(Duration.ofSeconds(11));
        // From about 12100 ms, 11 seconds runs past the 20000 ms end; completion stops playback
        // and the position returns to 0.
        assertFalse(song.mediaPlayer.isPlaying());
        assertEquals(0, song.mediaPlayer.getCurrentPosition());

        // pravacy opens a dialog naming SoundCloud; its neutral button dismisses it.
        song.findViewById(R.id.pravacy).performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) privacy.findViewById(android.R.id.message)).getText().toString()
                .contains("SoundCloud"));
        ((AlertDialog) privacy).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        main.idle();
        assertFalse(privacy.isShowing());
    }

    @Test
    public void rateAndBackStopPlayback() throws Exception {
        ListSong song = playOffline();
        // The first rate press stops playback and opens the store page of this app's package.
        song.findViewById(R.id.rate_id).performClick();
        // A second press, back from the store, finds the player already stopped.
        song.findViewById(R.id.rate_id).performClick();
        // With ASSERT behaviour a call out of state would throw, so the second press passes only
        // if it leaves the stopped player alone; IDLE is the state the player ends in.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(song.mediaPlayer).getState());
        assertEquals("market://details?id=com.pianotiles.gamemusicsoyluna",
                shadowOf(song).getNextStartedActivity().getData().toString());

        // Back stops a playing song and closes one that never got a stream.
        ListSong unprepared = Robolectric.buildActivity(ListSong.class, new Intent()
                .putExtra("songlink", AUDIO).putExtra("source", "online")).setup().get();
        // The array builds unprepared first, then a playing song. Back down and up must leave both
        // players idle and finish both activities.
        for (ListSong each : new ListSong[] {playOffline(), unprepared}) {
            each.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            each.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(each.mediaPlayer).getState());
            assertTrue(each.isFinishing());
        }
    }
}
