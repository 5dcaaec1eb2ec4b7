/*
 * Delayed task that dismisses the score dialog and then shows a StartApp ad over the game activity
 * reached through the listener's ScoreDialog.
 */
package com.game.pianofans;

import com.startapp.android.publish.adsCommon.StartAppAd;

class ShowStartAppAdTask implements Runnable {

    final DialogAdClickListener clickListener;

    ShowStartAppAdTask(DialogAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {

        clickListener.dialog.dismiss();
        StartAppAd.showAd(clickListener.parent.activity);

    }
}
