/*
 * Listener for the ending animation: at its start the end view becomes visible, and at its end the
 * finish dialog is shown. onAnimationEnd also fires after a cancel, so a cancelled animation still
 * shows the dialog.
 */
package com.game.pianofans;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FadeAnimationListener extends AnimatorListenerAdapter {

    final GameActivity activity;

    FadeAnimationListener(GameActivity a) {
        activity = a;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finishDialog.show();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.binding.end.setVisibility(View.VISIBLE);
    }
}
