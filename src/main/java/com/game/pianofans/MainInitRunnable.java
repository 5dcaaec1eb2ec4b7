/*
 * Builds the main screen once the activity's restore step has run. It binds the main layout, fills
 * the song list through a SongAdapter inside a SectionedAdapter, creates the banner and finally
 * runs the base ReloadAdRunnable logic. When moveUser is "yes", the ad container is hidden and the
 * move-user popup is shown.
 */
package com.game.pianofans;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.game.pianofans.support.SectionedAdapter;
import com.pianotiles.gamemusicsoyluna.R;

class MainInitRunnable extends BaseAdActivity.ReloadAdRunnable {
    final MainStartRunnable owner;

    MainInitRunnable(MainStartRunnable owner) {
        // ReloadAdRunnable is an inner class of BaseAdActivity, so this qualified super call makes
        // the main activity the enclosing instance of the new runnable.
        owner.activity.super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.binding = DataBindingUtil.setContentView(owner.activity, R.layout.activity_main);
        owner.activity.adContainer = owner
                .activity.findViewById(R.id.homepiano);
        if (MyAppsClass.moveUser.equals("yes")) {
            owner.activity.adContainer.setVisibility(View.GONE);
            owner.activity.showMoveUserPopup();
        }
        owner.activity.songAdapter = new SongAdapter(this, R.layout.holder_item,
                owner.activity.buildFieldList());
        // Clicks on the play view go to SongAdapter.onItemClick, which checks for this id.
        owner.activity.songAdapter.addClickViewId(R.id.play);
        owner.activity.sectionAdapter = new SectionedAdapter();
        owner.activity.sectionAdapter.addSection(owner.activity.songAdapter);
        owner.activity.binding.list.setLayoutManager(new LinearLayoutManager(
                owner.activity));
        owner.activity.binding.list.setHasFixedSize(true);
        owner.activity.binding.list.setAdapter(owner.activity.sectionAdapter);
        // Banner is created last, after the binding's banner exists.
        owner.activity.rootLayout = owner.activity
                .createBannerAd(owner.activity.binding.banner);
        super.run();
    }
}
