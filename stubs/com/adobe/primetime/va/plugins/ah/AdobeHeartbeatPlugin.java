// Stand-in for the Adobe video heartbeat SDK (com.adobe.primetime.va), which the registry does not serve: an
// analytics SDK; its plugins pass player events on through the plugin manager and send nothing.
package com.adobe.primetime.va.plugins.ah;

import com.adobe.primetime.core.plugin.BasePlugin;
import com.adobe.primetime.core.plugin.IPluginConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/** Answers "session_id": a new id for each plugin. */
public class AdobeHeartbeatPlugin extends BasePlugin {
    private final AdobeHeartbeatPluginDelegate delegate;
    private final String sessionId = UUID.randomUUID().toString();
    private AdobeHeartbeatPluginConfig config;

    public AdobeHeartbeatPlugin(AdobeHeartbeatPluginDelegate delegate) {
        super("adobe-heartbeat");
        this.delegate = delegate;
        _dataResolver = data -> {
            HashMap<String, Object> values = new HashMap<>();
            if (data instanceof ArrayList) {
                for (Object key : (ArrayList<?>) data) values.put(String.valueOf(key), "session_id".equals(key) ? sessionId : null);
            }
            return values;
        };
    }

    @Override
    public void configure(IPluginConfig config) {
        this.config = (AdobeHeartbeatPluginConfig) config;
        if (this.config.debugLogging) _logger.enable(); else _logger.disable();
    }
}
