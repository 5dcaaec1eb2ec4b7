/*
 * Forwards each click to showPrivacyDialog on the song it was built with, and holds nothing else.
 */
package com.game.pianofans;

import android.view.View;

/**
 * Privacy button; shows the privacy dialog.
 */
class PlayListener implements View.OnClickListener {

    final ListSong song;

    PlayListener(ListSong song) {
        this.song = song;
    }


    @Override
    public void onClick(View view) {
        song.showPrivacyDialog();
    }
}
