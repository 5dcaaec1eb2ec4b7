/*
 * Handles a tap on a song row. It copies the chosen song's details into the Player's fields and
 * starts ListSong with them as extras marked "online". It then shows an interstitial from the
 * configured network if one is loaded, and otherwise decrements the player's adCounter.
 */
package com.game.pianofans;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.game.pianofans.b.SongInfo;

class SongItemClickListener implements AdapterView.OnItemClickListener {
    final Player player;

    SongItemClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same songs list the adapter shows, read from Player at tap time.
        SongInfo songInfo = player.songs.get(position);
        player.songLink = songInfo.getStreamLink();
        player.songTitle = songInfo.getTitle();
        player.duration = songInfo.getDuration();
        player.imageUrl = songInfo.getArtworkUrl();
        player.userName = songInfo.getUsername();

        Intent playSong = new Intent(player.getApplicationContext(), ListSong.class);

        playSong.putExtra("songlink", player.songLink);
        playSong.putExtra("player_title", player.songTitle);
        playSong.putExtra("imgurl", player.imageUrl);
        playSong.putExtra("songartist", player.userName);
        playSong.putExtra("source", "online");
        player.startActivity(playSong);

        // The ad is shown after startActivity, so it appears over the newly started screen. Its
        // listener is attached right after show().
        if (MyAppsClass.activeAdNetwork.equals("fb")) {
            if (Player.interstitialAd != null && Player.interstitialAd.isAdLoaded()) {
                Player.interstitialAd.show();
                Player.interstitialAd.setAdListener(new InterstitialListener(this));

            } else {
                player.adCounter--;
            }

        } else {
            if (Player.adMobInterstitial != null && Player.adMobInterstitial.b()) {
                Player.adMobInterstitial.c();
                Player.adMobInterstitial.a(new InterstitialCloseListener(this));
            } else {
                player.adCounter--;
            }
        }
    }
}
