/*
 * Pause button handler: it stops the repeating progress updates, then pauses only a player that
 * exists and is playing or set to loop.
 */
package com.game.pianofans;

import android.view.View;

class PauseListener implements View.OnClickListener {

    final ListSong song;

    PauseListener(ListSong song) {
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        // Updates stop even when nothing gets paused, so the time labels freeze either way.
        song.uiHandler.removeCallbacks(song.progressUpdater);
        if (song.mediaPlayer != null && (song.mediaPlayer.isLooping() || song.mediaPlayer.isPlaying())) {
            song.mediaPlayer.pause();
        }
    }
}
