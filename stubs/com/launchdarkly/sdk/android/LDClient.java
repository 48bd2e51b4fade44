// Stand-in for the LaunchDarkly Android SDK (com.launchdarkly), which the registry does not serve: a feature-flag
// client that answers flags from a local settings file (the asset launchdarkly-flags.json, a JSON object of
// flag key to value) instead of the LaunchDarkly service.
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.LDValue;
import java.util.concurrent.CopyOnWriteArrayList;

/** The version 3+ client; it exists once a client of either version has been initialised. */
public class LDClient {
    private static final LDClient INSTANCE = new LDClient();
    private final CopyOnWriteArrayList<LDAllFlagsListener> allFlagsListeners = new CopyOnWriteArrayList<>();

    public static LDClient get() throws LaunchDarklyException {
        if (!LocalFlagStore.isLoaded()) throw new LaunchDarklyException("LDClient.get() was called before init()!");
        return INSTANCE;
    }

    public boolean boolVariation(String key, boolean fallback) {
        return LocalFlagStore.bool(key, fallback);
    }

    public LDValue jsonValueVariation(String key, LDValue fallback) {
        com.google.gson.JsonElement v = LocalFlagStore.get(key);
        return v != null ? LDValue.fromJson(v) : fallback;
    }

    public void registerAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.add(listener);
    }

    public void unregisterAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.remove(listener);
    }
}
