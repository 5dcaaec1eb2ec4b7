package com.game.pianofans;

import android.view.View;

/**
 * Stops and resets playback, then opens the rating page.
 */
class StopSongListener implements View.OnClickListener {

    final ListSong song;

    StopSongListener(ListSong song) {
        this.song = song;
    }

    @Override
    public void onClick(View view) {

        // The progress updater stops first, so it reads nothing from the reset player.
        song.uiHandler.removeCallbacks(song.progressUpdater);
        if (song.mediaPlayer.isPlaying()) song.mediaPlayer.stop(); //being allowed to call this method after successful call to prepare..
        // After reset the player needs a new data source and prepare before it plays again.
        song.mediaPlayer.reset(); //can bring media player into idle state...can call this method from any state
        song.openRatingPage();
    }
}
