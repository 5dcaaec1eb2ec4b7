/*
 * Opens this app's store listing from a dialog button and then dismisses the dialog. The market
 * scheme is tried first, and if no activity handles it the same package is opened on the Play
 * Store web page.
 */
package com.game.pianofans;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;


    RateAppListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
        // The dialog is dismissed once the store app or its web page is open.
        dialog.dismiss();

    }
}
