package com.game.pianofans;

import android.view.View;

/**
 * Seeks forward by forwardStep; e.g. at 9 s of a 10 s track with 5 s it clamps to 10 s.
 */
class FastForwardListener implements View.OnClickListener {

    final ListSong song;

    FastForwardListener(ListSong song) {
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        int addTime = song.mediaPlayer.getCurrentPosition() + song.forwardStep;

        if (addTime <= song.mediaPlayer.getDuration()) {
            song.mediaPlayer.seekTo(addTime);
        } else {
            song.mediaPlayer.seekTo(song.mediaPlayer.getDuration());
        }
    }
}
