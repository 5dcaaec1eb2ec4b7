/*
 * Base for ad-showing activities, where MyAppsClass.activeAdNetwork equal to "fb" picks Facebook
 * Audience Network and any other value the com.google.android.gms.ads types. runWithVideoAd shows
 * a loaded rewarded ad and gives the caller's ReloadAdRunnable to a callback object, or runs it at
 * once when nothing is loaded. That runnable calls initAds, which builds a fresh rewarded ad
 * object, so a skipped showing or a callback that runs the runnable starts the next load. The
 * static fields are shared by every subclass instance in the process. shareApp and createBannerAd
 * serve the screens directly.
 */
package com.game.pianofans;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.f_2;
import com.pianotiles.gamemusicsoyluna.R;

public abstract class BaseAdActivity extends AppCompatActivity {

    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.i admobInterstitial;

    /**
     * Both counters go up on each runWithVideoAd call and back down when no ad was loaded, so they
     * net the calls that reached a show; nothing here resets them.
     */
    public static int interstitialCounter = 0;
    public static int adShowCount = 0;
    private String logTag = MainActivity.class.getSimpleName();
    private com.google.android.gms.ads.f.c_2 rewardedAd;
    /**
     * Package-private so RewardedVideoCallback can show it through the activity.
     */
    RewardedVideoAd rewardedVideoAd;

    /**
     * Returns early on a finishing activity, so a closing screen creates no ad objects; otherwise
     * the active network's rewarded ad field is reassigned on every call.
     */
    private void initAds() {
        if (isFinishing()) return;

        if (MyAppsClass.activeAdNetwork.equals("fb")) {
            AudienceNetworkAds.initialize(this);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
            // The previous rewarded video is destroyed before it is replaced.
            if (rewardedVideoAd != null) rewardedVideoAd.destroy();
            rewardedVideoAd = new RewardedVideoAd(this, MyAppsClass.fbRewardId);
            rewardedVideoAd.loadAd();
        } else {
            // The AdMob rewarded object must exist before loadRewardedAd, which calls it
            // directly.
            rewardedAd = com.google.android.gms.ads.j.a(this);
            loadRewardedAd();
        }
    }

    // Shows the loaded rewarded video if there is one, otherwise runs the callback right away.
    public void runWithVideoAd(ReloadAdRunnable runnable) {
        interstitialCounter++;
        Log.d("tag", "counter inter " + interstitialCounter);
        adShowCount++;
        if (MyAppsClass.activeAdNetwork.equals("fb")) {
            if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
                // The listener goes on the ad that is shown, before the show call, so its close
                // runs the callback once.
                rewardedVideoAd.setAdListener(new RewardedVideoCallback(this, runnable));
                rewardedVideoAd.show();
            } else {
                // Undoes the two increments above, so a call that finds no loaded ad leaves both
                // counters unchanged.
                adShowCount--;
                interstitialCounter--;
                // A plain ReloadAdRunnable calls initAds here, so a missing ad still leads to a
                // new rewarded ad object.
                runnable.run();
            }
        } else {
            if (rewardedAd != null && rewardedAd.isLoaded())
                rewardedAd.show();
            else {
                adShowCount--;
                interstitialCounter--;
                runnable.run();
            }

            // Attached even when no ad was shown, so a later close still runs the callback; there
            // is no ad object when initAds passed over a finishing activity.
            if (rewardedAd != null) rewardedAd.a(new RewardedAdCallback(this, runnable));
        }
    }

    /**
     * Theme and the no-title, full-screen window settings are applied before super.onCreate and so
     * before any content view a subclass sets; requestWindowFeature throws once content has been
     * added.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

    }

    /**
     * Passes MyAppsClass.rewardAdId and a newly built request object to rewardedAd.a; rewardedAd
     * stays null until initAds has taken its non-"fb" branch, so an earlier call throws
     * NullPointerException. RewardedAdCallback also calls this.
     */
    public void loadRewardedAd() {
        rewardedAd.a(MyAppsClass.rewardAdId, new com.google.android.gms.ads.d_2.a_2().a());
    }

    /**
     * Opens the system chooser for a plain-text ACTION_SEND whose subject is the app name and
     * whose text carries a store link ending in this app's package name.
     */
    public void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hai, let's play " + getString(R.string.app_name) + ". Download now on Google Play! " + "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    /**
     * Ignores the saved state and runs the runner at once, as runAfterAd below also does; for a
     * plain ReloadAdRunnable both go straight to initAds.
     */
    protected void runAfterRestore(Bundle savedInstanceState, ReloadAdRunnable runner) {
        runner.run();
    }

    public void runAfterAd(ReloadAdRunnable runner) {
        runner.run();

    }

    //BANNER AD IN HERE
    public RelativeLayout createBannerAd(View container) {
        // Callers must allow for null on a finishing activity. Otherwise the returned
        // RelativeLayout is new and empty; the ad view for the active network reaches container
        // only through the listener attached to it.
        if (isFinishing()) return null;

        RelativeLayout relativeLayout = new RelativeLayout(this);

        if (MyAppsClass.activeAdNetwork.equals("fb")) {
            AdView adView = new AdView(this, MyAppsClass.fbBannerId, AdSize.BANNER_HEIGHT_50);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
            adView.loadAd();
            adView.setAdListener(new BannerAdListener(this, container, adView));
        } else {
            f_2 adView = new f_2(this);
            adView.setAdUnitId(MyAppsClass.bannerAdId);
            adView.setAdSize(com.google.android.gms.ads.e_2.g);

            com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2().a();

            adView.a(adRequest);

            adView.setAdListener(new AdMobBannerListener(this, container, adView));
        }

        return relativeLayout;
    }

    /**
     * Inner, not static, so each instance is bound to the activity whose initAds it calls; the ad
     * callbacks hold it and run it once an ad is closed or fails.
     */
    public class ReloadAdRunnable implements Runnable {

        @Override
        public void run() {
            initAds();
        }
    }
}
