/*
 * Rewind button handler that moves the song's MediaPlayer back by rewindStep, in the player's
 * millisecond units, from the current position.
 */
package com.game.pianofans;

import android.view.View;

/**
 * Seeks back by rewindStep, clamped to the duration.
 */
class RewindListener implements View.OnClickListener {

    final ListSong song;

    RewindListener(ListSong song) {
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        // Example: position 8000 with rewindStep 5000 gives 3000, which is within the duration, so
        // the player seeks to 3000.
        int subTime = song.mediaPlayer.getCurrentPosition() - song.rewindStep;

        if (subTime <= song.mediaPlayer.getDuration()) {
            song.mediaPlayer.seekTo(subTime);
        } else {
            song.mediaPlayer.seekTo(song.mediaPlayer.getDuration());
        }
    }
}
