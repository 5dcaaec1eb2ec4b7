/*
 * Listener on the com.google.android.gms.ads path whose a() first runs the inherited a() and then
 * calls reloadInterstitial on the game activity.
 */
package com.game.pianofans;

class AdClosedListener extends com.google.android.gms.ads.b_2 {

    final GameActivity activity;

    AdClosedListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        activity.reloadInterstitial();

    }
}
