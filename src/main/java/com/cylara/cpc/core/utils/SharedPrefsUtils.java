/*
 * Stores video bitrate samples (a map keyed by Integer) and dropped-frame samples in
 * SharedPreferences as Gson JSON strings, and reads them back. A null SharedPreferences makes each
 * getter return a new empty object and each store method do nothing. A missing key makes getString
 * return null, which Gson turns into null, so the getters fall back to empty objects there too.
 */
package com.cylara.cpc.core.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylara.cpc.player.helper.VideoBitrateSamples;
import com.cylara.cpc.player.helper.VideoDroppedFramesSamples;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class SharedPrefsUtils {


    public static Map<Integer, VideoBitrateSamples> getBitrateSamples(SharedPreferences sharedPreferences, String sharedPrefsBitrateKey) {
        if (sharedPreferences == null)
            return new HashMap<>();

        // The anonymous TypeToken subclass keeps the generic map type, so Gson rebuilds Integer
        // keys and VideoBitrateSamples values instead of plain maps.
        Type mapType = new TypeToken<Map<Integer, VideoBitrateSamples>>() {
        }.getType();
        Map<Integer, VideoBitrateSamples> map = new Gson().fromJson(sharedPreferences.getString(sharedPrefsBitrateKey, null), mapType);
        // Falls back to an empty map when the key was never stored or holds no value.
        return map != null ? map : new HashMap<>();
    }

    public static VideoDroppedFramesSamples getDroppedFramesSamples(SharedPreferences sharedPreferences, String sharedPrefsDroppedFramesKey) {
        if (sharedPreferences == null)
            return new VideoDroppedFramesSamples();
        Type videoDropFrameType = new TypeToken<VideoDroppedFramesSamples>() {
        }.getType();
        VideoDroppedFramesSamples datatypeSingle = new Gson().fromJson(sharedPreferences.getString(sharedPrefsDroppedFramesKey, null), videoDropFrameType);
        return datatypeSingle != null ? datatypeSingle : new VideoDroppedFramesSamples();
    }

    public static void storeBitrateSamples(SharedPreferences sharedPreferences, String sharedPrefsBitrateKey,
                                           Map<Integer, VideoBitrateSamples> video_bitrate_map) {

        if (sharedPreferences == null)
            return;

        // apply updates the in-memory preferences at once and writes to disk asynchronously;
        // calling it again replaces the whole stored JSON for the key.
        sharedPreferences.edit().putString(sharedPrefsBitrateKey, new Gson().toJson(video_bitrate_map)).apply();
    }

    public static void storeDroppedFramesSamples(SharedPreferences sharedPreferences, String sharedPrefsDroppedFramesKey,
                                                 VideoDroppedFramesSamples videoDroppedFramesSamples) {

        if (sharedPreferences == null)
            return;
        sharedPreferences.edit().putString(sharedPrefsDroppedFramesKey, new Gson().toJson(videoDroppedFramesSamples)).apply();

    }
}
