/*
 * Lists search results for the configured app name. onCreate sets up a banner and a preloaded
 * interstitial for the ad network the config chose, then creates the adapter over an empty songs
 * list and starts SongSearchTask. The task waits three seconds, queries the API's track search and
 * builds SongInfo entries in the background. It then swaps them into songs on the main thread.
 * Tapping a row goes to SongItemClickListener, which reads the fields here and shows the static
 * interstitial created in onCreate.
 */
package com.game.pianofans;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.game.pianofans.a.SongAdapter;
import com.game.pianofans.b.SongInfo;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;
import com.pianotiles.gamemusicsoyluna.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Player extends Activity {

    /**
     * An inner class, so the task holds a reference to the activity. From the background thread it
     * writes the activity's duration, likesCount and currentSong fields.
     */
    @SuppressLint("StaticFieldLeak")
    private class SongSearchTask extends AsyncTask<Void, Void, Void> {

        /**
         * Grows one line at a time by string concatenation, with no newlines and the text "null"
         * appended from the end-of-stream read.
         */
        String responseBody = "";
        /**
         * These are task fields, not locals. A track with no "progressive" transcoding gets an empty
         * streamLink.
         */
        String title, streamLink, artworkUrl, username;
        // Results are gathered here and only moved into the adapter's list on the main thread.
        ArrayList<SongInfo> foundSongs = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A fixed three-second pause before the request. The progress bar stays visible
                // during it.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                // The query text is encoded and the client id appended as it is; results are capped
                // at 50.
                URL url = new URL(apiUrl + "/search/tracks?q=" + URLEncoder.encode(MyAppsClass.appName, "UTF-8") + "&client_id=" +
                        clientId + "&limit=50");

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                String line = "";
                while (line != null) {
                    line = bufferedReader.readLine();

                    responseBody = responseBody + line;
                }
                bufferedReader.close();


                try {
                    JSONObject mainObject = new JSONObject(responseBody);
                    JSONArray rootArray = mainObject.getJSONArray("collection");


                    for (int i = 0; i < rootArray.length(); i++) try {
                        title = rootArray.getJSONObject(i).getString("title");
                        artworkUrl = rootArray.getJSONObject(i).getString("artwork_url");
                        JSONArray mediaArray = rootArray.getJSONObject(i).getJSONObject("media").getJSONArray("transcodings");
                        // Reset for each track, so a track without a progressive URL does not
                        // inherit the previous track's link.
                        streamLink = "";
                        // When several transcoding URLs contain "progressive", the last one wins.
                        for (int j = 0; j < mediaArray.length(); j++) {
                            if (mediaArray.getJSONObject(j).getString("url").contains("progressive")) {
                                streamLink = mediaArray.getJSONObject(j).getString("url");
                                Log.d("Song Url", streamLink);
                            }
                        }

                        // duration and likesCount are activity fields, so after the loop they hold
                        // the values of the last track parsed.
                        duration = rootArray.getJSONObject(i).getString("duration");
                        likesCount = rootArray.getJSONObject(i).getString("likes_count");
                        username = rootArray.getJSONObject(i).getJSONObject("user").getString("username");
                        currentSong = new SongInfo(title, streamLink, artworkUrl, username, duration, likesCount);
                        foundSongs.add(currentSong);
                    } catch (JSONException e) {
                        // A track that lacks a key is skipped; the tracks after it are still read.
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Player.this);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread once the search finishes: the results replace the shared
            // "songs" list and the adapter is refreshed over it.
            songs.clear();
            songs.addAll(foundSongs);
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * The song fields are set from the tapped row by SongItemClickListener before it starts the
     * playback screen. clientId and apiUrl are set in onCreate and read by the search task.
     */
    String clientId, apiUrl, songLink, songTitle, imageUrl, userName, duration, likesCount, streamText;
    RecyclerView recyclerView;
    SongAdapter adapter;
    ArrayList<SongInfo> songs;
    private ProgressBar progressBar;
    SongInfo currentSong;
    private ProgressDialog progressDialog;

    /**
     * Created only in the branch of onCreate that does not use "fb".
     */
    public f_2 adView;

    private RelativeLayout bannerLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.may_song);

        // Starts the ad SDK with the fetched app id, as MyAppsClass.onCreate also does.
        com.google.android.gms.ads.j.a(this, MyAppsClass.appId);

        progressBar = findViewById(R.id.progressBar);

        streamText = getResources().getString(R.string.stream);
        apiUrl = getResources().getString(R.string.api);
        // With one entry, Math.random() * 1 is below 1, so index is always 0 and clientId is
        // soundKey. More keys would be picked uniformly.
        String[] clientIds =new String[]{MyAppsClass.soundKey};
        int index =(int) (Math.random()* clientIds.length);
        clientId = clientIds[index];
        bannerLayout = findViewById(R.id.banner);

        // "fb" selects the Facebook banner and interstitial. Any other value, including an empty
        // one from a failed fetch, goes to the other branch.
        if (MyAppsClass.activeAdNetwork.equals("fb")) {

            fbAdView = new AdView(this, MyAppsClass.fbBannerId, AdSize.BANNER_HEIGHT_50);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            bannerLayout.addView(fbAdView);
            fbAdView.loadAd();
            AudienceNetworkAds.initialize(this);

            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            interstitialAd = new InterstitialAd(this, MyAppsClass.fbInterstitialId);

            interstitialAd.loadAd();


        } else {
            adView = new f_2(Player.this);
            adView.setAdUnitId(MyAppsClass.bannerAdId);
            adView.setAdSize(com.google.android.gms.ads.e_2.g);
            bannerLayout.addView(adView);
            d_2 adRequest = new d_2.a_2().a();
            adView.a(adRequest);


            com.google.android.gms.ads.j.b(Player.this);


            // Kept in a static field so the click listener can reach it. It is loaded here and
            // shown later when a row is tapped.
            adMobInterstitial = new com.google.android.gms.ads.i(this);
            adMobInterstitial.a(MyAppsClass.interstitialAdId);
            d_2 adIntRequest = new d_2.a_2().a();
            adMobInterstitial.a(adIntRequest);

        }
        // Stays visible until the search task's onPostExecute hides it.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recycler_view);
        // The search task later clears and refills this same list object, then notifies the
        // adapter.
        songs = new ArrayList<>();
        adapter = new SongAdapter(getApplicationContext(), songs);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        // SongItemClickListener looks up the tapped row in songs by its position.
        adapter.setOnItemClickListener(new SongItemClickListener(this));


        SongSearchTask songTask = new SongSearchTask();
        songTask.execute();
    }


    /**
     * Static, so the click listener reads them through the class, and they outlive this activity
     * instance.
     */
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.i adMobInterstitial;
    public AdView fbAdView;
    private Handler handler = new Handler();
    /**
     * Decremented by the click listener each time no interstitial was ready.
     */
    int adCounter;

    /**
     * Called when an interstitial closes. It returns early when the activity is finishing and
     * otherwise does nothing more.
     */
    public void checkFinishing() {
        if (isFinishing())
            return;
    }

}
