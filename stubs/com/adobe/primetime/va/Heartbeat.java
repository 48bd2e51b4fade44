// Stand-in for the Adobe video heartbeat SDK (com.adobe.primetime.va), which the registry does not serve: an
// analytics SDK; its plugins pass player events on through the plugin manager and send nothing.
package com.adobe.primetime.va;

import com.adobe.primetime.core.plugin.IPlugin;
import com.adobe.primetime.core.plugin.PluginManager;
import java.util.List;

/** Puts the plugins on one plugin manager. */
public class Heartbeat {
    private final HeartbeatDelegate delegate;
    private final PluginManager pluginManager = new PluginManager();
    private HeartbeatConfig config;

    public Heartbeat(HeartbeatDelegate delegate, List<IPlugin> plugins) {
        this.delegate = delegate;
        if (plugins != null) for (IPlugin plugin : plugins) pluginManager.addPlugin(plugin);
    }

    public void configure(HeartbeatConfig config) {
        this.config = config;
    }

    public void destroy() {
        pluginManager.destroy();
    }
}
