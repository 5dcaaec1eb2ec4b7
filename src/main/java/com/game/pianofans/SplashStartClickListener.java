/*
 * Play-button handler for the splash. It opens MainActivity, then finishes the splash so that back
 * does not return to it.
 */
package com.game.pianofans;

import android.content.Intent;
import android.view.View;

class SplashStartClickListener implements View.OnClickListener {private final PianoSplash splash;

    SplashStartClickListener(PianoSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {Intent intent = new Intent(splash, MainActivity.class);
        splash.startActivity(intent);
        splash.finish();}
}
