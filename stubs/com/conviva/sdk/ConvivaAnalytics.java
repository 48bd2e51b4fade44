// Stand-in for the Conviva SDK (com.conviva), which the registry does not serve: an analytics SDK; it keeps
// what it is told in memory and sends nothing.
package com.conviva.sdk;

import android.content.Context;
import java.util.Map;

/** Entry point: init, session builders, app events. */
public final class ConvivaAnalytics {
    private static String customerKey;

    private ConvivaAnalytics() {
    }

    public static void init(Context context, String key) {
        init(context, key, null);
    }

    public static void init(Context context, String key, Map<String, Object> settings) {
        customerKey = key;
    }

    public static ConvivaVideoAnalytics buildVideoAnalytics(Context context) {
        return new ConvivaVideoAnalytics();
    }

    public static ConvivaAdAnalytics buildAdAnalytics(Context context, ConvivaVideoAnalytics videoAnalytics) {
        return new ConvivaAdAnalytics(videoAnalytics);
    }

    public static void reportAppEvent(String event, Map<String, Object> attributes) {
    }

    public static void reportAppBackgrounded() {
    }

    public static void reportAppForegrounded() {
    }

    public static void release() {
        customerKey = null;
    }
}
