/*
 * Replay button handler: restarts the tile game at once and, 50 ms later, posts a task that
 * dismisses the score dialog and shows a StartApp ad.
 */
package com.game.pianofans;

import android.content.DialogInterface;
import android.view.View;

class DialogAdClickListener implements View.OnClickListener {

    final ScoreDialog parent;
    final DialogInterface dialog;

    DialogAdClickListener(ScoreDialog parent, DialogInterface dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        parent.activity.binding.tileView.restartGame();
        view.postDelayed(new ShowStartAppAdTask(this), 50);
    }

}
