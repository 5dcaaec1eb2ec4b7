/*
 * Dialog button listener whose click does nothing, so the dialog's own default handling is the
 * only effect.
 */
package com.game.pianofans;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

    final ListSong song;

    NoOpDialogListener(ListSong song) {
        this.song = song;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
