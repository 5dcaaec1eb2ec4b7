/*
 * Handles the decline button of the consent dialog. No consent is stored and the continuation
 * never runs; the activity's plain back handling runs, then the dialog closes.
 */
package com.game.pianofans;

import android.content.DialogInterface;
import android.view.View;

class ConsentDeclineListener implements View.OnClickListener {
    final ConsentDialogCallback callback;
    final DialogInterface dialog;

    ConsentDeclineListener(ConsentDialogCallback callback, DialogInterface dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {callback.owner.defaultOnBackPressed();
        dialog.dismiss();}
}
