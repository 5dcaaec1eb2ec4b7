/*
 * Button listener that cancels its dialog; as the No button of the video-ad prompt, it means no
 * game is started.
 */
package com.game.pianofans;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final SongAdapter owner;

    CancelDialogListener(SongAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
