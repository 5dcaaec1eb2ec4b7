/*
 * Quit button handler that cancels the dialog rather than dismissing it, so a cancel listener on
 * the dialog also runs.
 */
package com.game.pianofans;

import android.content.DialogInterface;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    final ScoreDialog parent;
    final DialogInterface dialog;

    DialogCancelListener(ScoreDialog parent, DialogInterface dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
