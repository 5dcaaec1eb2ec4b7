/*
 * Resume-overlay click handler: hides resumeView first, then calls startGame on the tile view.
 */
package com.game.pianofans;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final GameActivity activity;

    DismissClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.resumeView.setVisibility(View.GONE);
        activity.binding.tileView.startGame();
    }
}
