/*
 * Starts the intent held by DialogYesListener from the main activity four owners up, then runs the
 * base ReloadAdRunnable logic; it is run through runWithVideoAd.
 */
package com.game.pianofans;

class StartIntentRunnable extends BaseAdActivity.ReloadAdRunnable {
    final DialogYesListener owner;

    StartIntentRunnable(DialogYesListener owner) {
        owner.owner.owner.owner.activity.super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.owner.activity.startActivity(owner.intent);
        super.run();
    }
}
