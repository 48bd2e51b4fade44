// Stand-in for the LaunchDarkly Android SDK version 2 (com.launchdarkly.android), which the registry does not
// serve: a feature-flag client that answers flags from a local settings file (see
// com.launchdarkly.sdk.android.LocalFlagStore) instead of the LaunchDarkly service.
package com.launchdarkly.android;

import android.app.Application;
import com.google.gson.JsonElement;
import com.launchdarkly.sdk.android.LocalFlagStore;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class LDClient implements Closeable {
    private static LDClient instance;

    private LDUser user;
    private final Map<String, List<FeatureFlagChangeListener>> flagListeners = new HashMap<>();
    private final CopyOnWriteArrayList<LDAllFlagsListener> allFlagsListeners = new CopyOnWriteArrayList<>();

    private LDClient(LDUser user) {
        this.user = user;
    }

    /** Reads the settings file and returns the client; startWaitSeconds is not needed as nothing is fetched. */
    public static synchronized LDClient init(Application application, LDConfig config, LDUser user,
                                             int startWaitSeconds) {
        LocalFlagStore.load(application);
        if (instance == null) instance = new LDClient(user);
        else instance.user = user;
        return instance;
    }

    public static synchronized LDClient get() throws LaunchDarklyException {
        if (instance == null) throw new LaunchDarklyException("LDClient.get() was called before init()!");
        return instance;
    }

    public Map<String, ?> allFlags() {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : LocalFlagStore.all().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) result.put(e.getKey(), v.getAsBoolean());
            else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) result.put(e.getKey(), v.getAsNumber());
            else if (v.isJsonPrimitive()) result.put(e.getKey(), v.getAsString());
            else result.put(e.getKey(), v.toString());
        }
        return result;
    }

    public boolean boolVariation(String key, boolean fallback) {
        return LocalFlagStore.bool(key, fallback);
    }

    public int intVariation(String key, int fallback) {
        return LocalFlagStore.integer(key, fallback);
    }

    public String stringVariation(String key, String fallback) {
        return LocalFlagStore.string(key, fallback);
    }

    public JsonElement jsonVariation(String key, JsonElement fallback) {
        return LocalFlagStore.json(key, fallback);
    }

    /** Switches the user; the local flags are the same for every user, so the listeners hear of every flag. */
    public Future<Void> identify(LDUser newUser) {
        this.user = newUser;
        List<String> keys = new ArrayList<>(LocalFlagStore.all().keySet());
        for (LDAllFlagsListener l : allFlagsListeners) l.onChange(keys);
        // The future is already complete when returned, unlike LaunchDarkly's, which completes
        // once the new user's flags have been fetched.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        done.run();
        return done;
    }

    public synchronized void registerFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        // Listeners kept here are never called in this stub, whereas the LaunchDarkly SDK calls a
        // flag's listeners when that flag's value changes.
        flagListeners.computeIfAbsent(flagKey, k -> new ArrayList<>()).add(listener);
    }

    public synchronized void unregisterFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        List<FeatureFlagChangeListener> list = flagListeners.get(flagKey);
        if (list != null) list.remove(listener);
    }

    public void registerAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.add(listener);
    }

    public void unregisterAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.remove(listener);
    }

    /**
     * Does nothing in this stub, whereas the LaunchDarkly SDK sends its queued analytics events to
     * the service.
     */
    public void flush() {
    }

    @Override
    public void close() {
        synchronized (LDClient.class) {
            if (instance == this) instance = null;
        }
    }
}
