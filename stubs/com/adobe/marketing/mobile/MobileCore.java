// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which the registry does not
// serve: an analytics SDK; it keeps its settings in memory and sends nothing.
package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the application, log level, app id, merged configuration and registered extension classes
 * in static fields.
 */
public final class MobileCore {
    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static String appId;
    private static final Map<String, Object> configuration = new HashMap<>();
    private static final Set<Class<? extends Extension>> extensions = new LinkedHashSet<>();

    private MobileCore() {
    }

    static synchronized void register(Class<? extends Extension> extension) {
        extensions.add(extension);
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static void configureWithAppID(String id) {
        appId = id;
    }

    public static void updateConfiguration(Map<String, Object> config) {
        if (config != null) configuration.putAll(config);
    }

    public static void registerExtensions(List<Class<? extends Extension>> list, AdobeCallback<Object> completion) {
        for (Class<? extends Extension> extension : list) register(extension);
        if (completion != null) completion.call(null);
    }

    public static void start(AdobeCallback<Object> completion) {
        if (completion != null) completion.call(null);
    }

    /**
     * The tracking and lifecycle calls have empty bodies here, while the real MobileCore
     * dispatches each one as an event.
     */
    public static void trackState(String state, Map<String, String> contextData) {
    }

    public static void trackAction(String action, Map<String, String> contextData) {
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
    }

    public static void lifecyclePause() {
    }
}
