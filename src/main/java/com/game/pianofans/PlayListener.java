package com.game.pianofans;

import android.view.View;

/**
 * Play button; shows the privacy dialog instead of starting playback.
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
