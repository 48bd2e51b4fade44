/*
 * Holds the playback settings for one load, which callers fill in place after getInstance and then
 * pass to the video API's load or updatePlaybackOptions. Content and video info live in inner
 * objects that are created with the options and held by final fields. The two JSONObject fields
 * can be replaced outright. toString writes the settings out as an indented JSON string.
 */
package com.jalvilix.androidsdk.integration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Playback options for a video load.
*/
@Instrumented
public class JalvilixPlaybackOptions {

    /**
     * Inner (non-static) class, so each instance belongs to one JalvilixPlaybackOptions; strings
     * default to empty, not null.
     */
    public class JalvilixPlaybackOptionsContentInfo {
        public String description = "";
        public String title = "";
    }

    public class JalvilixPlaybackOptionsVideoInfo {
        public long startFromInSec = 0;
        public boolean isMute = false;
        public boolean autoplay = true;
    }

    public final JalvilixPlaybackOptionsContentInfo contentInfo = new JalvilixPlaybackOptionsContentInfo();
    public final JalvilixPlaybackOptionsVideoInfo videoInfo = new JalvilixPlaybackOptionsVideoInfo();
    public JSONObject customData = new JSONObject();
    public JSONObject chromecastUserData = new JSONObject();

    private JalvilixPlaybackOptions() {

    }

    /**
     * Returns a new object on every call rather than a shared one. The constructor is private, so
     * this is the only way to create options.
     */
    public static JalvilixPlaybackOptions getInstance() {
        return new JalvilixPlaybackOptions();
    }

    @Override
    public String toString() {

        // If building the JSON throws, this stays an empty string, so callers get no exception.
        String response = "";

        JSONObject data = new JSONObject();

        JSONObject contentInfoData = new JSONObject();
        JSONObject videoInfoData = new JSONObject();

        try {

            contentInfoData.put("description", this.contentInfo.description);
            contentInfoData.put("title", this.contentInfo.title);
            data.put("contentInfo", contentInfoData);

            videoInfoData.put("startFromInSec", this.videoInfo.startFromInSec);
            videoInfoData.put("isMute", this.videoInfo.isMute);
            data.put("videoInfo", videoInfoData);

            data.put("customData", this.customData);
            data.put("chromecastUserData", this.chromecastUserData);

            // Pretty-prints with one space of indent per nesting level.
            response = JSONObjectInstrumentation.toString(data, 1);

        } catch (JSONException ignored) {

        }

        return response;
    }
}
