/*
 * Click handler that starts the Player activity; the call goes through the game activity, so the
 * application-context intent needs no new-task flag.
 */
package com.game.pianofans;

import android.content.Intent;
import android.view.View;

class OpenPlayerListener implements View.OnClickListener {

    final GameActivity activity;

    OpenPlayerListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent playerIntent = new Intent(activity.getApplicationContext(), Player.class);
        activity.startActivity(playerIntent);
    }
}
