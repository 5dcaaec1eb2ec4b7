/*
 * Starts the prepared game intent from the main activity, reached through SongAdapter,
 * MainInitRunnable and MainStartRunnable, then runs the base ReloadAdRunnable logic. SongAdapter
 * hands it to runAfterAd.
 */
package com.game.pianofans;

import android.content.Intent;

class StartActivityRunnable extends BaseAdActivity.ReloadAdRunnable {
    final SongAdapter owner;
    final Intent intent;

    StartActivityRunnable(SongAdapter owner, Intent intent) {
        // Qualified super call that makes the main activity the enclosing instance of this inner
        // ReloadAdRunnable.
        owner.owner.owner.activity.super();
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {
        owner.owner.owner.activity.startActivity(intent);
        super.run();
    }
}
