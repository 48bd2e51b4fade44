// Stand-in for the Conviva SDK (com.conviva), which the registry does not serve: an analytics SDK; it keeps
// what it is told in memory and sends nothing.
package com.conviva.sdk;

import java.util.HashMap;
import java.util.Map;

/** The part common to the video and the ad session: player info, metrics, events, release. */
public class ConvivaExperienceAnalytics {
    /** Asked for fresh metrics by the SDK. */
    public interface ICallback {
        void update();

        void update(String message);
    }

    protected final Map<String, Object> playerInfo = new HashMap<>();
    protected final Map<String, Object> metrics = new HashMap<>();
    protected boolean released;

    public void setPlayerInfo(Map<String, Object> info) {
        if (info != null) playerInfo.putAll(info);
    }

    public void reportPlaybackEvent(String eventName) {
        reportPlaybackEvent(eventName, null);
    }

    public void reportPlaybackEvent(String eventName, Map<String, Object> attributes) {
    }

    public void release() {
        released = true;
    }

    /** The session's id until it is released, then null. */
    public String getSessionId() {
        return released ? null : "standin-session";
    }
}
