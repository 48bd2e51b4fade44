// Stand-in for the TV-measurement app SDK (com.torvetia.app.sdk), which no registry serves: a measurement SDK; it
// keeps what it is told in memory and sends nothing. The user has not opted out.
package com.torvetia.app.sdk;

import android.content.Context;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class AppSdk {
    private static final String METER_VERSION = "stand-in";

    private final IAppNotifier notifier;
    private final boolean valid;
    private final String deviceId = UUID.randomUUID().toString();
    private boolean disabled;
    private boolean optedOut;
    private boolean playing;
    private long playhead;
    private JSONObject metadata;

    public AppSdk(Context context, JSONObject appInfo, IAppNotifier notifier) {
        this.notifier = notifier;
        this.valid = context != null && appInfo != null;
    }

    public AppSdk(Context context, String appInfo, IAppNotifier notifier) {
        this(context, parse(appInfo), notifier);
    }

    private static JSONObject parse(String json) {
        if (json == null) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getMeterVersion() {
        return METER_VERSION;
    }

    public boolean isValid() {
        return valid;
    }

    public String getNielsenId() {
        return deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDemographicId() {
        return "";
    }

    public boolean getOptOutStatus() {
        return optedOut;
    }

    public String userOptOutURLString() {
        return "";
    }

    /** Takes the opt-out page's answer: "nielsenappsdk://1" opts out, "nielsenappsdk://0" opts back in. */
    public boolean userOptOut(String event) {
        if (event == null) return false;
        if (event.endsWith("://1")) optedOut = true;
        else if (event.endsWith("://0")) optedOut = false;
        else return false;
        return true;
    }

    public void appDisableApi(boolean disable) {
        disabled = disable;
    }

    public void play(String channelInfo) {
        play(parse(channelInfo));
    }

    public void play(JSONObject channelInfo) {
        if (!disabled) playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void end() {
        playing = false;
        metadata = null;
    }

    public void loadMetadata(String json) {
        loadMetadata(parse(json));
    }

    public void loadMetadata(JSONObject json) {
        if (!disabled) metadata = json;
    }

    public void updateOTT(JSONObject ottInfo) {
    }

    public void setPlayheadPosition(long position) {
        if (!disabled) playhead = position;
    }

    public void sendID3(String payload) {
    }
}
