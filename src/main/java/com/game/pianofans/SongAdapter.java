/*
 * Binds each song row of the main list and turns a tap on its play view into a game launch. Rows
 * show the song's best score and up to three gold stars read from preferences. A play tap builds a
 * GameActivity intent with the song as the "music" extra. Some launches first ask the user to
 * watch a video ad; the others go through the activity's runAfterAd.
 */
package com.game.pianofans;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.databinding.layout.HolderItemBinding;

import com.game.pianofans.model.FieldInfo;
import com.game.pianofans.support.SectionedAdapter;
import com.pianotiles.gamemusicsoyluna.R;

import java.util.List;

class SongAdapter extends SectionedAdapter.Section<FieldInfo, HolderItemBinding> {
    final MainInitRunnable owner;

    SongAdapter(MainInitRunnable owner, int layoutResId, List data) {
        super(layoutResId, data);
        this.owner = owner;
    }

    @Override
    protected void onBind(HolderItemBinding binding, FieldInfo item, int position) {
        item.best = MyAppsClass.getIntPref("best" + item.id, 0);
        item.stars = MyAppsClass.getIntPref("stars" + item.id, 0);
        binding.title.setText(item.title);
        binding.number.setText(String.valueOf(position + 1));
        binding.best.setText(String.format("Best Score: %s", item.best));
        // All three stars are reset to gray first because row views are reused; a stars value of 2
        // gives gold, gold, gray.
        binding.star1.setImageResource(R.drawable.star_gray);
        binding.star2.setImageResource(R.drawable.star_gray);
        binding.star3.setImageResource(R.drawable.star_gray);
        if (item.stars >= 1)
            binding.star1.setImageResource(R.drawable.star_gold);
        if (item.stars >= 2)
            binding.star2.setImageResource(R.drawable.star_gold);
        if (item.stars >= 3)
            binding.star3.setImageResource(R.drawable.star_gold);
    }

    @Override
    protected void onItemClick(View view, HolderItemBinding binding, FieldInfo item, int position) {
        if (view.getId() == R.id.play) {
            Intent intent = new Intent(owner.owner.activity, GameActivity.class);
            intent.putExtra("music", owner.owner.activity.songAdapter.getItems().get(position));
            // Both static counters go up before the check, so the prompt appears when
            // interstitialCounter reaches 1, 5, 9 and so on.
            BaseAdActivity.interstitialCounter++;
            BaseAdActivity.adShowCount++;
            if (BaseAdActivity.interstitialCounter % 4 == 1) {
                androidx.appcompat.app.AlertDialog.Builder showAd = new androidx.appcompat.app.AlertDialog.Builder(owner
                        .owner.activity);
                showAd.setMessage("To continue you will watch a video ad");
                showAd.setIcon(R.mipmap.ic_launcher);
                // The prompt cannot be closed by back or an outside touch. No cancels it and
                // starts no game, and Yes passes the intent on to DialogYesListener.
                showAd.setCancelable(false);
                showAd.setPositiveButton("Yes", new DialogYesListener(this, intent));
                showAd.setNegativeButton("No", new CancelDialogListener(this));
                androidx.appcompat.app.AlertDialog alertDialog = showAd.create();
                alertDialog.show();
            } else {
                Log.d("tag", "counter inter not valid");
                owner.owner.activity.runAfterAd(new StartActivityRunnable(this, intent));
            }
        }
    }
}
