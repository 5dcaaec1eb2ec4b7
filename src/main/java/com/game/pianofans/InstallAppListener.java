package com.game.pianofans;

import android.app.Dialog;
import android.view.View;

/**
 * Install text of the promo popup: opens the store page of MyAppsClass.movePackage, as
 * InstallOnlyListener does, then closes the popup.
 */
class InstallAppListener extends InstallOnlyListener {

    InstallAppListener(MainActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        dialog.dismiss();
    }
}
