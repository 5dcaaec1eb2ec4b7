/*
 * Attached after an interstitial from a song click is shown. Its a() callback runs the superclass
 * a() first, then the player's finishing check.
 */
package com.game.pianofans;

import com.google.android.gms.ads.b_2;

class InterstitialCloseListener extends b_2 {final SongItemClickListener owner;

    InterstitialCloseListener(SongItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        super.a();
        owner.player.checkFinishing();
    }
}
