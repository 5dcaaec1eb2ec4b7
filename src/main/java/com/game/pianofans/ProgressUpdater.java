/*
 * Runnable that refreshes the song screen's time labels and seek bar from the MediaPlayer and then
 * reposts itself. After one post it keeps running until removeCallbacks is called with it.
 */
package com.game.pianofans;

class ProgressUpdater implements Runnable {

    final ListSong song;

    ProgressUpdater(ListSong song) {
        this.song = song;
    }

    @Override
    public void run() {

        long totalDuration = song.mediaPlayer.getDuration();
        long currentDuration = song.mediaPlayer.getCurrentPosition();

        song.totalTimeText.setText(song.timeCalculator.formatTime(totalDuration));
        song.currentTimeText.setText(song.timeCalculator.formatTime(currentDuration));

        // Position and duration come from the same run, so the labels and the bar value agree.
        int progress = song.timeCalculator.toProgress(currentDuration, totalDuration);

        song.progressSeekBar.setProgress(progress);

        // Reposting every 100 ms gives ten updates a second; removeCallbacks on the same handler
        // and instance ends the loop.
        song.uiHandler.postDelayed(this, 100);
    }
}
