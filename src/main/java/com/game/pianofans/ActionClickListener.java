/*
 * Click handler that forwards every click to the song's togglePlayback, keeping no state beyond
 * that song.
 */
package com.game.pianofans;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final ListSong song;

    ActionClickListener(ListSong song) {
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        song.togglePlayback();
    }
}
