/*
 * Passes the saved state and a new MainInitRunnable to the activity's runAfterRestore, which is
 * left to build the main screen.
 */
package com.game.pianofans;

import android.os.Bundle;

class MainStartRunnable implements Runnable {
    final MainActivity activity;
    final Bundle savedState;

    MainStartRunnable(MainActivity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public void run() {
        activity.runAfterRestore(savedState, new MainInitRunnable(this));
    }
}
