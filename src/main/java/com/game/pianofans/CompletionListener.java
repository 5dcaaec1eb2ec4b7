/*
 * Runs when the track reaches its end: the play button gets the play_hover image, and the player
 * is paused and seeked back to zero so the track sits at its start.
 */
package com.game.pianofans;

import android.media.MediaPlayer;

import com.pianotiles.gamemusicsoyluna.R;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final ListSong song;

    CompletionListener(ListSong song) {
        this.song = song;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

        song.playButton.setImageResource(R.drawable.play_hover);
        song.mediaPlayer.pause();
        song.mediaPlayer.seekTo(0);
    }
}
