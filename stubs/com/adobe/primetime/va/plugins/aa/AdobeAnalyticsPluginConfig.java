// Stand-in for the Adobe video heartbeat SDK (com.adobe.primetime.va), which the registry does not serve: an
// analytics SDK; its plugins pass player events on through the plugin manager and send nothing.
package com.adobe.primetime.va.plugins.aa;

import com.adobe.primetime.core.plugin.IPluginConfig;

public class AdobeAnalyticsPluginConfig implements IPluginConfig {
    public String channel;
    public boolean debugLogging;
}
