package com.game.pianofans;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Install text of the popup that can't be closed: opens the store page of MyAppsClass.movePackage,
 * falling back to the web page when no store app handles market links. The popup stays up.
 */
class InstallOnlyListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;


    InstallOnlyListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + MyAppsClass.movePackage);
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + MyAppsClass.movePackage)));
        }

    }
}
