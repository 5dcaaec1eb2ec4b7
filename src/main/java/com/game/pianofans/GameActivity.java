/*
 * Runs one tile game for the song passed in the "music" extra and links the tile view's callbacks
 * to the screen and to interstitial ads. onCreate loads an interstitial for the network named in
 * MyAppsClass.activeAdNetwork, binds the layout and sets up the tile view. The tile view then
 * drives onGameReset, onGameStarted, onScore and onGameFinished. Best score and stars are read
 * from int preferences keyed by song id. Tile-view pause, resume and release follow the activity
 * lifecycle, and on finish a ready interstitial is shown with a reused score dialog.
 */
package com.game.pianofans;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.layout.ActivityGameBinding;
import app.databinding.layout.DialogFinishBinding;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.game.pianofans.model.FieldInfo;
import com.game.pianofans.support.ConsentDialogs;
import com.game.pianofans.support.TileView;
import com.pianotiles.gamemusicsoyluna.R;

public class GameActivity extends BaseAdActivity implements TileView.Listener {
    FieldInfo currentSong;
    ActivityGameBinding binding;
    /**
     * Created on the first finish and reused for later rounds.
     */
    ConsentDialogs<DialogFinishBinding> finishDialog;
    private ImageView iconView;
    boolean adShowing = false;
    /**
     * Pop effect for the score text: it shrinks from 1.5x to normal size about its centre in 500
     * ms, and the one instance is restarted on every score.
     */
    private ScaleAnimation scaleAnimation;
    protected RelativeLayout contentLayout;
    /**
     * Counts down by one each time a game finishes with no loaded interstitial on the active
     * network.
     */
    private int interstitialRetries;

    @Override
    public void onGameStarted() {
        // Slides the start panel down by its own height, out of the way, over 500 ms.
        binding.startView.animate()
                .translationYBy(binding.startView.getHeight()).setDuration(500).start();
    }

    @Override
    public void onGameReset() {
        // Keys join the prefix and the song id, so song id 7 reads "best7" and "stars7"; a missing
        // key gives 0.
        currentSong.best = MyAppsClass.getIntPref("best" + currentSong.id, 0);
        currentSong.stars = MyAppsClass.getIntPref("stars" + currentSong.id, 0);
        binding.title.setText(currentSong.title);
        binding.best.setText(String.format("Best Score: %s", currentSong.best));
        binding.progress.setProgress(0);
        binding.end.setVisibility(View.INVISIBLE);
        // Scale and alpha are restored because onGameFinished animates the end label to triple
        // size and zero alpha.
        binding.end.setScaleX(1);
        binding.end.setScaleY(1);
        binding.end.setAlpha(1);
        // The start panel is first parked at the root's bottom edge and then slid up by its
        // height, so it rises into view.
        binding.startView.setY(binding.getRoot()
                .getBottom());
        binding.startView.animate().translationYBy(-binding.startView.getHeight()).setDuration(500).start();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Any value other than "fb" takes the other network's branch.
        if (MyAppsClass.activeAdNetwork.equals("fb")) {
            AudienceNetworkAds.initialize(this);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
            interstitialAd = new InterstitialAd(this, MyAppsClass.fbInterstitialId);
            interstitialAd.loadAd();
        } else {
            com.google.android.gms.ads.j.b(this);
            admobInterstitial = new com.google.android.gms.ads.i(this);
            admobInterstitial.a(MyAppsClass.interstitialAdId);
            com.google.android.gms.ads.d_2 interstitialRequest = new com.google.android.gms.ads.d_2.a_2().a();
            admobInterstitial.a(interstitialRequest);
        }
        // The layout is bound only after the ad setup, and the views below are looked up after the
        // binding.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_game);
        this.iconView = findViewById(R.id.icolist);
        this.iconView.setOnClickListener(new OpenPlayerListener(this));
        this.scaleAnimation = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        this.scaleAnimation.setDuration(500);
        // The song must be read before tileView.setup, which takes its id and scale.
        currentSong = getIntent().getParcelableExtra("music");
        binding.resumeView.setVisibility(View.GONE);
        binding.resume.setOnClickListener(new DismissClickListener(this));
        binding.tileView.setup(currentSong.id, currentSong.scale, R.drawable.img_tile, this);
    }

    @Override
    protected void onDestroy() {
        // The tile view is released before the activity's own teardown runs.
        binding.tileView.release();
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onPause() {
        // The tile view pauses before the base onPause, and onResume resumes it only after the
        // base call.
        binding.tileView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.tileView.resume();
    }

    // Loads the active network's interstitial again, as onCreate first loads it.
    public void reloadInterstitial() {
        if (isFinishing()) {
            return;
        }
        if (MyAppsClass.activeAdNetwork.equals("fb")) {
            interstitialAd = new InterstitialAd(this, MyAppsClass.fbInterstitialId);
            interstitialAd.loadAd();
        } else {
            admobInterstitial = new com.google.android.gms.ads.i(this);
            admobInterstitial.a(MyAppsClass.interstitialAdId);
            admobInterstitial.a(new com.google.android.gms.ads.d_2.a_2().a());
        }
    }


    @Override
    public void onScore(int score, int progress) {
        binding.scoreView.setText(String.valueOf(score));
        binding.scoreView.startAnimation(scaleAnimation);
        binding.progress.setProgress(progress);
        binding.tileView.increaseSpeed(0.5f, 9);

    }

    @Override
    public void onGameFinished(int score, int progress, boolean failed) {
        if (MyAppsClass.activeAdNetwork.equals("fb")) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                interstitialAd.setAdListener(new InterstitialListener2(this));
            } else {
                interstitialRetries--;
            }
        } else {

            if (admobInterstitial != null && admobInterstitial.b()) {
                admobInterstitial.c();
                admobInterstitial.a(new AdClosedListener(this));
            } else {
                interstitialRetries--;
            }
        }
        // Lazy creation keeps a single dialog instance for every finish on this screen.
        if (finishDialog == null)
            finishDialog = ConsentDialogs.create(this, R.style.AppTheme, R.layout.dialog_finish);
        finishDialog.show(new ScoreDialog(this, score, progress, failed));
        // A failed game above 70 percent progress says SO CLOSE, so progress 71 gives that and 70
        // gives GAME OVER; any game not failed says GOOD JOB.
        binding.end.setText(failed ? (progress > 70 ? "SO CLOSE!" : "GAME OVER!") : "GOOD JOB!");
        // The label grows by 2 on each axis while fading out over 2500 ms, and
        // FadeAnimationListener gets the animation's callbacks.
        binding.end.animate()
                .setListener(new FadeAnimationListener(this)).scaleXBy(2).scaleYBy(2).alpha(0).setDuration(2500).start();
    }
}
