/*
 * Background thread that resolves a song's stream address. It requests songLink with clientId
 * appended as a query parameter, reads the whole response and stores its JSON "url" field in
 * song.streamUrl. After a 1.5 s pause it hands that address to the song's MediaPlayer and starts
 * asynchronous preparation, so playback then depends on the player's prepared listener.
 */
package com.game.pianofans;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

class FetchSongUrlThread extends Thread {

    final ListSong song;

    FetchSongUrlThread(ListSong song) {
        this.song = song;
    }

    @Override
    public void run() {
        try {
            try {
                // Example: songLink L and clientId abc give L?client_id=abc.
                URL songResource = new URL(song.songLink + "?client_id=" + song.clientId);
                HttpURLConnection connection = (HttpURLConnection) songResource.openConnection();

                InputStream stream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String jsonResponse = "";
                String line = "";
                // Reads until readLine returns null, joining lines with no separators; a JSON body
                // needs no newlines to parse.
                while (line != null) {
                    line = reader.readLine();
                    jsonResponse += line;
                }
                reader.close();
                try {
                    JSONObject responseObject = new JSONObject(jsonResponse);
                    // The resolved URL is kept in streamUrl, which the finally block checks.
                    song.streamUrl = responseObject.getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {

                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();
            }

            // The pause runs whether or not the fetch worked; an interrupt skips it, but the
            // finally block still runs.
            Thread.sleep(1500);

        } catch (InterruptedException ee) {
        } finally {
            // Runs after success, failure or interrupt; a failed fetch leaves streamUrl unchanged,
            // so an address from an earlier fetch is loaded instead, and null leaves the player
            // untouched.
            if (song.streamUrl != null) {
                try {
                    // reset returns the player to the idle state, the only state in which
                    // setDataSource is allowed.
                    song.mediaPlayer.reset();
                    song.mediaPlayer.setDataSource(song.streamUrl);
                    // Returns at once, and readiness comes later through the player's prepared
                    // listener; an IOException from setDataSource leaves the player reset and
                    // unprepared.
                    song.mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
