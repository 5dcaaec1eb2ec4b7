/*
 * Click listener that only dismisses the dialog passed in; the activity it keeps is not touched by
 * the click.
 */
package com.game.pianofans;

import android.app.Dialog;
import android.view.View;

class DismissMainListener2 implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;


    DismissMainListener2(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {


        dialog.dismiss();


    }
}
