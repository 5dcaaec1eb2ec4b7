/*
 * Splash screen. It starts StartApp with the fetched id and spins the logo without end. The play
 * button opens MainActivity and finishes the splash.
 */
package com.game.pianofans;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

import com.game.pianofans.util.AnimationConstants;
import com.game.pianofans.util.RotatingImageAnimation;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pianotiles.gamemusicsoyluna.R;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class PianoSplash extends Activity {
    Button playButton;

    RotatingImageAnimation rotateAnimation;
    RoundedImageView logoImage;


    public void startLogoRotation() {
        // Rotates from 0 to 360 degrees about the view's centre (0.5 of its own width and height).
        // It repeats forever at constant speed, and each turn lasts
        // AnimationConstants.spinDuration.
        rotateAnimation = new RotatingImageAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(AnimationConstants.spinDuration);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        logoImage =  findViewById(R.id.imageView);
        logoImage.startAnimation(rotateAnimation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_piano);

        // startAppId comes from the config fetch. If that fetch did not finish in time, the id is
        // still empty here.
        StartAppSDK.init(this, MyAppsClass.startAppId, true);

        startLogoRotation();

        playButton = findViewById(R.id.img_play);
        playButton.setOnClickListener(new SplashStartClickListener(this));


    }

}
