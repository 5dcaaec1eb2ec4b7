/*
 * Fills the end-of-game dialog for the current song: title, score, best score and zero to three
 * stars from progress and failure. It saves stars and best to preferences, never below the song's
 * current values, and wires replay, quit and share buttons plus a banner ad. A cancelled dialog
 * hands over to the activity's back handling.
 */
package com.game.pianofans;

import android.content.DialogInterface;

import app.databinding.layout.DialogFinishBinding;
import com.game.pianofans.support.ConsentDialogs;
import com.pianotiles.gamemusicsoyluna.R;

class ScoreDialog extends ConsentDialogs.ConsentCallback<DialogFinishBinding> {

    final GameActivity activity;
    final int score;
    final int progress;
    final boolean failed;

    ScoreDialog(GameActivity activity, int score, int progress, boolean failed) {
        this.activity = activity;
        this.score = score;
        this.progress = progress;
        this.failed = failed;
    }

    @Override
    public void bind(final DialogInterface dialog, DialogFinishBinding layout) {
        layout.title.setText(activity.currentSong.title);
        layout.score.setText(String.valueOf(this.score));
        // Shows the larger of stored best and this score, so a record appears at once: best 120
        // with score 150 shows 150.
        layout.best.setText(String.format("Best Score: %s", Math.max(activity.currentSong.best, score)));

        int star = 0;

        // All three stars start as star2, and each threshold passed below switches one to star1;
        // the checks are separate ifs, so passing a higher one has also passed the lower ones.
        layout.star1.setImageResource(R.drawable.star2);
        layout.star2.setImageResource(R.drawable.star2);
        layout.star3.setImageResource(R.drawable.star2);

        // Trace: progress 60 lights two stars (star = 2); progress 90 lights three unless failed,
        // when it stays at 2.
        if(progress > 5) {
            star = 1;
            layout.star1.setImageResource(R.drawable.star1);
        }
        if(progress > 55){
            star = 2;
            layout.star2.setImageResource(R.drawable.star1);
        }
        // The third star also requires a game that did not fail.
        if(progress > 85 && !failed){
            star = 3;
            layout.star3.setImageResource(R.drawable.star1);
        }

        // Keys are "stars" or "best" plus the song id; Math.max means a worse run keeps the stored
        // value, e.g. 2 stored stars and 1 earned still writes 2.
        MyAppsClass.putIntPref("stars" + activity.currentSong.id, Math.max(activity.currentSong.stars, star));
        MyAppsClass.putIntPref("best" + activity.currentSong.id, Math.max(activity.currentSong.best, score));

        layout.replay.setOnClickListener(new DialogAdClickListener(this, dialog));
        layout.quit.setOnClickListener(new DialogCancelListener(this, dialog));

        layout.share.setOnClickListener(new ShareClickListener(this));

        // contentLayout is null when the activity is finishing; the ad itself lands in
        // layout.banner through the banner listener.
        this.activity.contentLayout = activity.createBannerAd(layout.banner);


    }

    /**
     * Called for a cancelled dialog, including through the quit button's cancel, and leaves via
     * the activity's back handling.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

        activity.onBackPressed();
    }
}
