// Stand-in for the Adobe video heartbeat SDK core (com.adobe.primetime), which the registry does not serve: an
// analytics SDK. Its plugin manager really passes player events to the plugins that asked for them; nothing is sent.
package com.adobe.primetime.core;

/** Writes to android.util.Log while enabled (errors always). */
public class Logger implements ILogger {
    private boolean enabled;

    @Override public void debug(String tag, String message) {
        if (enabled) android.util.Log.d(tag, String.valueOf(message));
    }

    @Override public void info(String tag, String message) {
        if (enabled) android.util.Log.i(tag, String.valueOf(message));
    }

    @Override public void warn(String tag, String message) {
        if (enabled) android.util.Log.w(tag, String.valueOf(message));
    }

    @Override public void error(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    @Override public void enable() {
        enabled = true;
    }

    @Override public void disable() {
        enabled = false;
    }
}
