// Stand-in for the Adobe video heartbeat SDK core (com.adobe.primetime), which the registry does not serve: an
// analytics SDK. Its plugin manager really passes player events to the plugins that asked for them; nothing is sent.
package com.adobe.primetime.core.plugin;

/** Says that the data item key of the named plugin is passed on as paramName. */
public class ParamMapping {
    public final String pluginName;
    public final String key;
    public final String paramName;

    public ParamMapping(String pluginName, String key, String paramName) {
        this.pluginName = pluginName;
        this.key = key;
        this.paramName = paramName;
    }
}
