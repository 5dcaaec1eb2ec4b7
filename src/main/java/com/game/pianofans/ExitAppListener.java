/*
 * Click listener that ends the whole process with exit status 1 when its view is tapped.
 */
package com.game.pianofans;

import android.view.View;

class ExitAppListener implements View.OnClickListener {
    final MainActivity activity;

    ExitAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        System.exit(1);

        activity.finish();
    }
}
