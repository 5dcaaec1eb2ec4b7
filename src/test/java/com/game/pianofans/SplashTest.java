/*
 * Launches PianoSplash with a StartApp id set in MyAppsClass and checks three things: the SDK
 * received that id, the logo carries an animation, and the play button opens MainActivity while
 * finishing the splash.
 */
package com.game.pianofans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pianotiles.gamemusicsoyluna.R;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash starts StartApp with the configured id, spins the logo and opens the main screen
 * from its play button.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashStartsStartAppSpinsLogoAndPlayOpensMainScreen() {
        // Set before setup, since the splash passes it on while starting; StartAppSDK keeps it in
        // the static appId checked below.
        MyAppsClass.startAppId = "205555555";
        PianoSplash splash = Robolectric.buildActivity(PianoSplash.class).setup().get();

        assertEquals("205555555", StartAppSDK.appId);
        assertNotNull(splash.findViewById(R.id.imageView).getAnimation());

        splash.findViewById(R.id.img_play).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
