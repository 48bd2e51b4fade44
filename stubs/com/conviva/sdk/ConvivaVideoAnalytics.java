// Stand-in for the Conviva SDK (com.conviva), which the registry does not serve: an analytics SDK; it keeps
// what it is told in memory and sends nothing.
package com.conviva.sdk;

import java.util.HashMap;
import java.util.Map;

/** One content session. */
public class ConvivaVideoAnalytics extends ConvivaExperienceAnalytics {
    private final Map<String, Object> contentInfo = new HashMap<>();
    private Object player;
    private ICallback callback;
    private boolean playing;
    private boolean inAdBreak;

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    public void setPlayer(Object player) {
        this.player = player;
    }

    public void setContentInfo(Map<String, Object> info) {
        if (info != null) contentInfo.putAll(info);
    }

    public void reportPlaybackRequested(Map<String, Object> info) {
        setContentInfo(info);
        playing = true;
    }

    public void reportPlaybackEnded() {
        playing = false;
    }

    /**
     * Only the first value is kept, and an empty call stores null, so a two-value metric such as a
     * resolution's width and height loses its second value here, unlike Conviva.
     */
    public void reportPlaybackMetric(String key, Object... values) {
        metrics.put(key, values != null && values.length > 0 ? values[0] : null);
    }

    public void reportPlaybackError(String message, ConvivaSdkConstants.ErrorSeverity severity) {
    }

    public void reportAdBreakStarted(ConvivaSdkConstants.AdPlayer adPlayer, ConvivaSdkConstants.AdType adType) {
        reportAdBreakStarted(adPlayer, adType, null);
    }

    public void reportAdBreakStarted(ConvivaSdkConstants.AdPlayer adPlayer, ConvivaSdkConstants.AdType adType,
                                     Map<String, Object> attributes) {
        inAdBreak = true;
    }

    public void reportAdBreakEnded() {
        inAdBreak = false;
    }
}
