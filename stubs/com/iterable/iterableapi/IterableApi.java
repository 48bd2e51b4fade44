// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which the registry does not serve: a marketing
// SDK; no Iterable server is reached, so the in-app inbox holds only what is put in it, and events are kept in memory.
package com.iterable.iterableapi;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class IterableApi {
    private static final IterableApi INSTANCE = new IterableApi();

    private final IterableInAppManager inAppManager = new IterableInAppManager();
    private final List<String> trackedEvents = new ArrayList<>();
    private IterableConfig config;

    public static IterableApi getInstance() {
        return INSTANCE;
    }

    public static void initialize(Context context, String apiKey, IterableConfig config) {
        INSTANCE.config = config;
        if (config != null) INSTANCE.inAppManager.setHandler(config.inAppHandler);
    }

    public IterableInAppManager getInAppManager() {
        return inAppManager;
    }

    public synchronized void track(String eventName, JSONObject dataFields) {
        trackedEvents.add(eventName);
    }
}
