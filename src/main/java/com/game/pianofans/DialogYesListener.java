/*
 * Yes-button listener for the video-ad prompt. It holds the game intent and asks the main
 * activity, reached through SongAdapter, MainInitRunnable and MainStartRunnable, to run a
 * StartIntentRunnable through runWithVideoAd.
 */
package com.game.pianofans;

import android.content.DialogInterface;
import android.content.Intent;

class DialogYesListener implements DialogInterface.OnClickListener {
    final SongAdapter owner;
    final Intent intent;

    DialogYesListener(SongAdapter owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.owner.activity.runWithVideoAd(new StartIntentRunnable(this));
    }
}
