/*
 * Handles the accept button of the consent dialog. It stores the consent flag, runs the callback's
 * continuation, then dismisses the dialog.
 */
package com.game.pianofans;

import android.content.DialogInterface;
import android.view.View;

class ConsentAcceptListener implements View.OnClickListener {
    final ConsentDialogCallback callback;
    final DialogInterface dialog;

    ConsentAcceptListener(ConsentDialogCallback callback, DialogInterface dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {MyAppsClass.putBoolPref("ads_consent", true);
        callback.continuation.run();
        dialog.dismiss();}
}
