// Stand-in for the Conviva SDK (com.conviva), which the registry does not serve: an analytics SDK; it keeps
// what it is told in memory and sends nothing.
package com.conviva.sdk;

import java.util.Map;

/** One ad session, tied to a content session. */
public class ConvivaAdAnalytics extends ConvivaExperienceAnalytics {
    private final ConvivaVideoAnalytics videoAnalytics;
    private boolean adPlaying;

    ConvivaAdAnalytics(ConvivaVideoAnalytics videoAnalytics) {
        this.videoAnalytics = videoAnalytics;
    }

    public void setAdPlayerInfo(Map<String, Object> info) {
        setPlayerInfo(info);
    }

    public void reportAdLoaded(Map<String, Object> adInfo) {
    }

    public void reportAdStarted(Map<String, Object> adInfo) {
        adPlaying = true;
    }

    public void reportAdFailed(String error, Map<String, Object> adInfo) {
        adPlaying = false;
    }

    public void reportAdError(String error, ConvivaSdkConstants.ErrorSeverity severity) {
    }

    public void reportAdMetric(String key, Object... values) {
        metrics.put(key, values != null && values.length > 0 ? values[0] : null);
    }

    public void reportAdSkipped() {
        adPlaying = false;
    }

    public void reportAdEnded() {
        adPlaying = false;
    }
}
