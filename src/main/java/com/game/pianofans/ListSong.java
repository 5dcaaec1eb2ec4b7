/*
 * Music player screen for one song named by intent extras. It shows title and artist, spins the
 * cover image and plays the audio with MediaPlayer. A posted updater keeps the seek bar and time
 * labels in step. An "offline" source is prepared straight from the song link, while other sources
 * go through playUrl, which starts a fetch thread only for progressive links. Button listeners
 * each get this activity, and onDestroy removes the updater before releasing the player. A banner
 * is added only when the active ad network is "fb".
 */
package com.game.pianofans;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.game.pianofans.util.AnimationConstants;
import com.game.pianofans.util.RotatingImageAnimation;
import com.game.pianofans.util.TimeCalculator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pianotiles.gamemusicsoyluna.R;

import java.io.IOException;

public class ListSong extends Activity implements SeekBar.OnSeekBarChangeListener {
    MediaPlayer mediaPlayer;
    SeekBar progressSeekBar;
    RoundedImageView artImage;
    TextView titleText, artistText;
    String songLink, playerTitle, imageUrl, playerArtist;
    /**
     * Starts empty and is overwritten from the "source" extra; the value "offline" selects local
     * preparation.
     */
    String source = "";
    ProgressBar loadingBar;
    TextView currentTimeText, totalTimeText;
    /**
     * Handler on the creating thread that runs progressUpdater.
     */
    Handler uiHandler = new Handler();
    boolean isSeeking = false;
    TimeCalculator timeCalculator;
    String streamUrl;
    ImageView playButton;
    private ImageView fastForwardButton, rateButton, privacyButton, rewindButton;
    String clientId;
    private RelativeLayout bannerContainer;
    public AdView bannerAd;
    /**
     * Fast forward and rewind each move 5000 ms.
     */
    int forwardStep = 5000;
    int rewindStep = 5000;
    /**
     * Posted 100 ms after scheduleProgressUpdate, and removed when seeking starts or the activity
     * is destroyed.
     */
    Runnable progressUpdater = new ProgressUpdater(this);
    String streamKey;
    String apiUrl;

    RotatingImageAnimation spinAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.may_player);
        privacyButton = findViewById(R.id.pravacy);

        titleText = findViewById(R.id.player_Title);
        artistText = findViewById(R.id.player_Artist);

        progressSeekBar = findViewById(R.id.seekBar);
        playButton = findViewById(R.id.play_btn);
        rewindButton = findViewById(R.id.rew);
        fastForwardButton = findViewById(R.id.ff);
        rateButton = findViewById(R.id.rate_id);
        loadingBar = findViewById(R.id.player_Progress);
        startImageSpin();

        bannerContainer = findViewById(R.id.banner);
        if (MyAppsClass.activeAdNetwork.equals("fb")) {
            bannerAd = new AdView(ListSong.this, MyAppsClass.fbBannerId, AdSize.BANNER_HEIGHT_50);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
            bannerContainer.addView(bannerAd);
            bannerAd.loadAd();
        }

        Bundle extras = getIntent().getExtras();
        // Without extras the four song fields stay null.
        if (extras != null) {
            songLink = extras.getString("songlink");
            playerTitle = extras.getString("player_title");
            imageUrl = extras.getString("imgurl");
            playerArtist = extras.getString("songartist");
        }

        source = getIntent().getExtras().getString("source");

        streamKey = getResources().getString(R.string.stream);
        apiUrl = getResources().getString(R.string.api);

        String[] clientIds = {MyAppsClass.soundKey};
        // Math.random lies in [0, 1), so the cast always gives 0 and the single key is chosen.
        double index = Math.random();
        clientId = clientIds[(int) index];

        artistText.setText(playerArtist);
        artistText.setSelected(true);
        artistText.setSingleLine(true);

        titleText.setText(playerTitle);
        titleText.setSelected(true);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        progressSeekBar.setProgress(0);
        // The bar runs from 0 to 100; onStopTrackingTouch turns that progress and the track
        // duration into a seek position.
        progressSeekBar.setMax(100);

        currentTimeText = findViewById(R.id.slidepanel_time_progress);
        totalTimeText = findViewById(R.id.slidepanel_time_total);

        loadingBar.setVisibility(View.VISIBLE);

        mediaPlayer = new MediaPlayer();
        timeCalculator = new TimeCalculator();

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        rateButton.setOnClickListener(new StopSongListener(this));
        this.privacyButton.setOnClickListener(new PlayListener(this));
        playButton.setOnClickListener(new PauseListener(this));
        playButton.setOnClickListener(new ActionClickListener(this));
        rewindButton.setOnClickListener(new RewindListener(this));
        fastForwardButton.setOnClickListener(new FastForwardListener(this));
        if(mediaPlayer  !=null && (mediaPlayer.isPlaying() || mediaPlayer.isLooping())) {
            uiHandler.removeCallbacks(progressUpdater);
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        if (source.equals("offline")) {
            try {
                // reset puts the player in the idle state that setDataSource needs, and
                // prepareAsync then prepares without blocking the UI thread.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(songLink);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                // Nothing will be prepared, so the spinner goes.
                loadingBar.setVisibility(View.GONE);
            }
        }
        else
        {
            playUrl(songLink);
        }




        // PreparedListener and CompletionListener receive the player's prepared and finished
        // events.
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));

        mediaPlayer.setOnCompletionListener(new CompletionListener(this));

        // This activity itself handles the seek bar callbacks below.
        progressSeekBar.setOnSeekBarChangeListener(this);
    }


    //make sure to disconnect our refresher
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the updater first keeps it from touching the player after release.
        uiHandler.removeCallbacks(this.progressUpdater);
        if (bannerAd != null) bannerAd.destroy();

        if (this.mediaPlayer != null) {
            // Stop runs only while playing; reset and release then free the player, which must not
            // be used afterwards.
            if (this.mediaPlayer.isPlaying()) this.mediaPlayer.stop();

            this.mediaPlayer.reset();
            this.mediaPlayer.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back stops and resets playback before the default key handling runs, so sound does
            // not outlive the screen.
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.reset();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The updater is held back while the user drags, so it cannot move the thumb under the
        // finger.
        this.uiHandler.removeCallbacks(this.progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Removed again so that the rescheduling below leaves one pending updater.
        uiHandler.removeCallbacks(progressUpdater);

        int duration = this.mediaPlayer.getDuration();

        int timeChange = seekBar.getProgress();
        // toPosition maps the 0 to 100 progress and the duration to the position passed to seekTo.
        int amountToUpdate = timeCalculator.toPosition(timeChange, duration);

        mediaPlayer.seekTo(amountToUpdate);

        // Restarts the updater 100 ms after the seek.
        scheduleProgressUpdate();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Switches between pause and play based on isPlaying. The icon then shows the action the next
     * tap will take: play_hover while paused, pause_hover while playing.
     */
    final void togglePlayback() {

        this.playButton.setVisibility(View.VISIBLE);

        if (mediaPlayer.isPlaying()) { //if the sound is currently playing

            if (mediaPlayer != null) {
                mediaPlayer.pause();
                playButton.setImageResource(R.drawable.play_hover);
            }

        } else { //sound is paused, start it up again

            if (mediaPlayer != null) {
                mediaPlayer.start();
                playButton.setImageResource(R.drawable.pause_hover);

            }

        }

    }


    final void showPrivacyDialog() {
        androidx.appcompat.app.AlertDialog.Builder privacyDialogue = new androidx.appcompat.app.AlertDialog.Builder(
                this);
        privacyDialogue.setTitle("Privacy Policy");

        // Html.fromHtml renders the bold, underline and line-break tags in the message.
        privacyDialogue.setMessage(Html
                .fromHtml("<html><b>1.</b> Mayong provided by <b>SoundCloud</b> (http://www.soundcloud.com). All the songs, which are available through this application, is intended only for the use of your personal non-commercial use, you can see <u>Privacy Policy SoundCloud</u> (https://soundcloud.com/pages/privacy).<br/><br/><b>2.</b> Because the music is from the writers who give their music for free, you will not find any commercial music here. Please do not give negative ratings just because you do not find what you want.<br/><br/><b>3.</b>This application uses of the SoundCloud API, please see their <u>API Terms of Use</u> (https://developers.soundcloud.com/docs/api/terms-of-use)</a></html>"));
        // A single neutral Ok button, whose click goes to NoOpDialogListener.
        privacyDialogue.setNeutralButton("Ok",
                new NoOpDialogListener(this));
        androidx.appcompat.app.AlertDialog dialog = privacyDialogue.create();
        dialog.show();
    }

    /**
     * Opens the store listing for this package, trying the market scheme first and falling back to
     * the web page when no app can handle it.
     */
    final void openRatingPage() {
        String appPackage = getPackageName();
        try {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="
                                    + appPackage)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + appPackage)));
        }
    }

    public void playUrl(String streamURL) {
        // Only links containing "progressive" start FetchSongUrlThread; any other link starts
        // nothing here.
        if (streamURL.contains("progressive"))
            new FetchSongUrlThread(this).start();
    }

    public void scheduleProgressUpdate() {
        // Posts progressUpdater once on uiHandler, 100 ms from now.
        uiHandler.postDelayed(progressUpdater, 100);
    }


    /**
     * Turns the cover image from 0 to 360 degrees about its centre, taking
     * AnimationConstants.spinDuration per turn. It needs setContentView first because it looks up
     * the image view.
     */
    public void startImageSpin() {

        spinAnimation = new RotatingImageAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(AnimationConstants.spinDuration);
        // The spin repeats forever, and the linear interpolator keeps the speed steady.
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setInterpolator(new LinearInterpolator());
        artImage = findViewById(R.id.image_Img);
        artImage.startAnimation(spinAnimation);

    }
}
