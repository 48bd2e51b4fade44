// Stand-in for the Adobe video heartbeat SDK core (com.adobe.primetime), which the registry does not serve: an
// analytics SDK. Its plugin manager really passes player events to the plugins that asked for them; nothing is sent.
package com.adobe.primetime.core.plugin;

public interface IPlugin {
    String getName();

    void bootstrap(PluginManager pluginManager);

    void configure(IPluginConfig config);

    void enable();

    void disable();

    /** Answers the named data items (an ArrayList of keys) with a map, or null. */
    Object resolveData(Object keys);
}
