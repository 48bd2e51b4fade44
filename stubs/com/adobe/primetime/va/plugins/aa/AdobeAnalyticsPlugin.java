// Stand-in for the Adobe video heartbeat SDK (com.adobe.primetime.va), which the registry does not serve: an
// analytics SDK; its plugins pass player events on through the plugin manager and send nothing.
package com.adobe.primetime.va.plugins.aa;

import com.adobe.primetime.core.plugin.BasePlugin;
import com.adobe.primetime.core.plugin.IPluginConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Holds the video metadata; answers "rsid" and "mid" (none here: no Analytics account). */
public class AdobeAnalyticsPlugin extends BasePlugin {
    private final AdobeAnalyticsPluginDelegate delegate;
    private final Map<String, String> videoMetadata = new HashMap<>();
    private AdobeAnalyticsPluginConfig config;

    public AdobeAnalyticsPlugin(AdobeAnalyticsPluginDelegate delegate) {
        super("adobe-analytics");
        this.delegate = delegate;
        _dataResolver = data -> {
            HashMap<String, Object> values = new HashMap<>();
            if (data instanceof ArrayList) for (Object key : (ArrayList<?>) data) values.put(String.valueOf(key), null);
            return values;
        };
    }

    @Override
    public void configure(IPluginConfig config) {
        this.config = (AdobeAnalyticsPluginConfig) config;
        if (this.config.debugLogging) _logger.enable(); else _logger.disable();
    }

    public void setVideoMetadata(Map<String, String> metadata) {
        videoMetadata.clear();
        if (metadata != null) videoMetadata.putAll(metadata);
    }
}
