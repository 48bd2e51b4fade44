// Stand-in for the Adobe video heartbeat SDK core (com.adobe.primetime), which the registry does not serve: an
// analytics SDK. Its plugin manager really passes player events to the plugins that asked for them; nothing is sent.
package com.adobe.primetime.core.plugin;

import com.adobe.primetime.core.ICallback;
import com.adobe.primetime.core.ILogger;
import com.adobe.primetime.core.Logger;

public abstract class BasePlugin implements IPlugin {
    protected final String _name;
    protected final String _logTag;
    protected final ILogger _logger = new Logger();
    protected PluginManager _pluginManager;
    protected boolean _isEnabled = true;
    /** Answers data requests from other plugins (see resolveData). */
    protected ICallback _dataResolver;

    protected BasePlugin(String name) {
        _name = name;
        _logTag = "[" + name + "]";
    }

    @Override
    public String getName() {
        return _name;
    }

    @Override
    public void bootstrap(PluginManager pluginManager) {
        _pluginManager = pluginManager;
    }

    @Override
    public void configure(IPluginConfig config) {
    }

    @Override
    public void enable() {
        _isEnabled = true;
    }

    @Override
    public void disable() {
        _isEnabled = false;
    }

    /** Called when the plugin manager is torn down. */
    protected void _teardown() {
    }

    /** Whether the plugin handles events now. */
    protected boolean _canProcess() {
        if (!_isEnabled) {
            _logger.warn(_logTag, "_canProcess() > Plugin disabled.");
            return false;
        }
        return true;
    }

    /** Sends this plugin's event to the plugins that asked for it. */
    protected void _trigger(String event, Object data) {
        if (_pluginManager != null) _pluginManager.trigger(_name, event);
    }

    @Override
    public Object resolveData(Object keys) {
        return _dataResolver == null ? null : _dataResolver.call(keys);
    }

    void teardown() {
        _teardown();
    }
}
