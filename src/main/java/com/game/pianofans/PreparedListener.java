/*
 * Runs once the MediaPlayer finishes preparing: hides the loading bar, starts the progress
 * updates, then calls togglePlayback on the song.
 */
package com.game.pianofans;

import android.media.MediaPlayer;
import android.view.View;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final ListSong song;

    PreparedListener(ListSong song) {
        this.song = song;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        song.loadingBar.setVisibility(View.GONE);
        song.scheduleProgressUpdate();
        song.togglePlayback();
    }
}
