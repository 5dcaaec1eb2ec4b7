/*
 * Share button handler on the score dialog that calls shareApp on the game activity reached
 * through that dialog.
 */
package com.game.pianofans;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final ScoreDialog parent;

    ShareClickListener(ScoreDialog parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(View view) {

        parent.activity.shareApp();

    }
}
