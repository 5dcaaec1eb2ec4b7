/*
 * The application object, which starts before any activity. It opens the default shared
 * preferences behind the static get/put helpers. When online, it starts two background fetches: a
 * block check, and an ad-config lookup keyed by package name. Their results land in public static
 * fields that the activities read. onCreate waits on the config task for up to three seconds, then
 * starts the ad SDK with whatever app id is set by then. The pref helpers catch every exception
 * and return the default, so a call made before prefs is set returns the default instead of
 * crashing.
 */
package com.game.pianofans;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyAppsClass extends Application {

    /**
     * Set in onCreate. The fetch tasks read their URLs through it when they are constructed, so
     * they must be created after this is set.
     */
    private static MyAppsClass instance;

    /**
     * Null until onCreate runs. The helpers below catch the resulting exception and fall back to
     * the default.
     */
    private static SharedPreferences prefs;

    /**
     * Filled from "move_user" of the config entry that matches this package.
     */
    public static String moveUser = "";

    static String packageName;

    /**
     * Returns def when the key is missing or on any failure, including prefs not yet being set.
     */
    public static int getIntPref(String key, int def) {
        int out = def;

        try {
            out = prefs.getInt(key, def);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return out;
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background.
     * Exceptions are only printed.
     */
    public static void putIntPref(String key, int val) {
        try {
            prefs.edit().putInt(key, val).apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        packageName = getApplicationContext().getPackageName();


        if (isOnline()) {
            AsyncTask<Void, Void, Void> blockCheck = new FetchBlockCheckTask();
            AsyncTask<Void, Void, Void> adData = new FetchAdConfigTask();
            // execute() queues both tasks on AsyncTask's serial executor, so the block check runs
            // first and the config fetch only after it. Waiting on adData therefore covers both
            // tasks within one shared three-second limit.
            blockCheck.execute();
            adData.execute();
            // Blocks startup until both fetches are done, for three seconds at most, so the
            // statics are filled and seen before the first activity reads them. A value that
            // arrives later is not seen by code that has already read it.
            try {
                adData.get(3, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The ad SDK starts with the app id that the config fetch gave.
        com.google.android.gms.ads.j.a(this, appId);

    }

    public static boolean getBoolPref(String key, boolean def) {

        boolean out = def;
        try {
            out = prefs.getBoolean(key, def);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return out;
    }

    /**
     * Used by the consent accept handler. apply() makes the new value visible to getBoolPref
     * immediately, before the disk write finishes.
     */
    public static void putBoolPref(String key, boolean val) {
        try {
            prefs.edit().putBoolean(key, val).apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Reads the block-check response into one string. blocked becomes true only when data.check
     * equals "block"; any other value sets it to false. A network or JSON failure leaves blocked
     * at its previous value, which is false at start.
     */
    private static class FetchBlockCheckTask extends AsyncTask<Void, Void, Void> {


        /**
         * Initialised when the task is constructed, which reads instance, so onCreate must have
         * set it first.
         */
        String blockCheckUrl = instance.getString(com.pianotiles.gamemusicsoyluna.R.string.block_check_url);
        String response = "";

        @Override
        protected Void doInBackground(Void... params) {

            try {

                URL url = new URL(blockCheckUrl);

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                String line = "";

                // Lines are joined without newline characters, and the final null from readLine is
                // appended as the text "null".
                while (line != null) {

                    line = bufferedReader.readLine();
                    response = response + line;

                }
                bufferedReader.close();
                Log.e("Data : ", response);


                try {
                    JSONObject root = new JSONObject(response);
                    JSONObject objData = root.getJSONObject("data");
                    // getString throws JSONException when data or check is missing, which leaves
                    // blocked unchanged.
                    checkStatus = objData.getString("check");

                    if (checkStatus.equals("block")) {

                        blocked = true;


                    } else {
                        blocked = false;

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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Also counts a network that is still connecting as online, so the fetches may start before
     * the link can carry data.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }



    /**
     * Scans data for every entry whose package_name equals this app's package name and copies its
     * fields into the statics. A later matching entry overwrites an earlier one, and no match
     * leaves every value at its empty default. A missing key throws and ends the scan, keeping any
     * fields already copied from that entry.
     */
    private class FetchAdConfigTask extends AsyncTask<Void, Void, Void> {


        String adConfigUrl = instance.getString(com.pianotiles.gamemusicsoyluna.R.string.ad_config_url);
        String response = "";

        @Override
        protected Void doInBackground(Void... voids) {

            try {

                URL adsUrl = new URL(adConfigUrl);

                HttpURLConnection adsConnect = (HttpURLConnection) adsUrl.openConnection();
                InputStream jsonInput = adsConnect.getInputStream();
                BufferedReader jsonReader = new BufferedReader(new InputStreamReader(jsonInput));

                String lineReader = "";

                while (lineReader != null) {

                    lineReader = jsonReader.readLine();
                    response = response + lineReader;
                }
                jsonReader.close();

                try {

                    JSONObject json = new JSONObject(response);
                    JSONArray array = json.getJSONArray("data");

                    for (int i = 0; i < array.length(); i++) {

                        // packageName is set in onCreate before this task is created.
                        if (packageName.equals(array.getJSONObject(i).getString("package_name"))) {

                            moveUser = array.getJSONObject(i).getString("move_user");
                            movePackage = array.getJSONObject(i).getString("move_pack");
                            stDisplay = array.getJSONObject(i).getString("st_display");
                            popupTitle = array.getJSONObject(i).getString("pp_titlepopup");
                            popupIconUrl = array.getJSONObject(i).getString("pp_iconpopup");
                            popupMessage = array.getJSONObject(i).getString("pp_messagepopup");
                            soundKey = array.getJSONObject(i).getString("sou_key");
                            appName = array.getJSONObject(i).getString("app_name");
                            startAppId = array.getJSONObject(i).getString("starstapp");
                            appId = array.getJSONObject(i).getString("app_id");
                            activeAdNetwork = array.getJSONObject(i).getString("ad_active");
                            // Only one network's ids are filled: the fb_ keys for "fb", the ad_
                            // keys for any other value. The other set keeps its previous value.
                            if(activeAdNetwork.equals("fb")){

                                fbBannerId = array.getJSONObject(i).getString("fb_banner");
                                fbInterstitialId = array.getJSONObject(i).getString("fb_inter");
                                fbRewardId = array.getJSONObject(i).getString("fb_reward");

                            }else {
                                bannerAdId = array.getJSONObject(i).getString("ad_banner");
                                interstitialAdId = array.getJSONObject(i).getString("ad_inter");
                                rewardAdId = array.getJSONObject(i).getString("ad_reward");
                            }
                        }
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Shared results of the two fetches, all starting empty or false. They are written on
     * background threads and read on the main thread after the wait in onCreate.
     */
    public static String checkStatus = "";
    public static boolean blocked;
    public static String appId = "";
    public static String startAppId = "";
    public static String bannerAdId = "";
    public static String interstitialAdId = "";
    public static String rewardAdId = "";
    public static String fbBannerId = "";
    public static String fbInterstitialId = "";
    public static String fbRewardId = "";
    public static String activeAdNetwork = "";
    public static String soundKey = "";
    public static String appName = "";
    public static String movePackage = "";
    /**
     * Read by MainActivity.onCreate, where blocked overrides it with "no".
     */
    public static String stDisplay = "";
    public static String popupIconUrl = "";
    public static String popupTitle = "";
    public static String popupMessage = "";
}
