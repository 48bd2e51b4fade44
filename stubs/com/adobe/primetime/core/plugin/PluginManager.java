// Stand-in for the Adobe video heartbeat SDK core (com.adobe.primetime), which the registry does not serve: an
// analytics SDK. Its plugin manager really passes player events to the plugins that asked for them; nothing is sent.
package com.adobe.primetime.core.plugin;

import com.adobe.primetime.core.ICallback;
import com.adobe.primetime.core.Trigger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins the plugins: a plugin names (registerBehaviour) which of its actions runs on another plugin's event, and
 * with which data from other plugins (ParamMapping); it gives the code of each action with comply.
 */
public class PluginManager {
    private static final class Behaviour {
        final Trigger trigger;
        final IPlugin plugin;
        final String action;
        final List<ParamMapping> mappings;

        Behaviour(Trigger trigger, IPlugin plugin, String action, List<ParamMapping> mappings) {
            this.trigger = trigger;
            this.plugin = plugin;
            this.action = action;
            this.mappings = mappings;
        }
    }

    private final Map<String, IPlugin> plugins = new HashMap<>();
    private final List<Behaviour> behaviours = new ArrayList<>();
    private final Map<IPlugin, Map<String, ICallback>> actions = new HashMap<>();

    public void addPlugin(IPlugin plugin) {
        plugins.put(plugin.getName(), plugin);
        plugin.bootstrap(this);
    }

    public synchronized void registerBehaviour(Trigger trigger, IPlugin plugin, String action,
                                               List<ParamMapping> mappings) {
        behaviours.add(new Behaviour(trigger, plugin, action, mappings));
    }

    public synchronized void comply(IPlugin plugin, String action, ICallback callback) {
        actions.computeIfAbsent(plugin, k -> new HashMap<>()).put(action, callback);
    }

    /** Removes the behaviours of the plugin (ctx) for the event ("*": all). */
    public synchronized void off(String event, ICallback callback, Object unused, Object ctx) {
        behaviours.removeIf(b -> b.plugin == ctx && ("*".equals(event) || b.trigger.getName().equals(event)));
    }

    /** Sends a command to a service plugin; no service plugins are part of this stand-in. */
    public void command(String target, String command, Object data) {
    }

    /** Runs every action registered for the event, with its mapped data. */
    public void trigger(String source, String event) {
        List<Behaviour> matching = new ArrayList<>();
        synchronized (this) {
            for (Behaviour b : behaviours) if (b.trigger.matches(source, event)) matching.add(b);
        }
        for (Behaviour b : matching) {
            ICallback action;
            synchronized (this) {
                Map<String, ICallback> map = actions.get(b.plugin);
                action = map == null ? null : map.get(b.action);
            }
            if (action != null) action.call(b.mappings == null ? null : resolve(b.mappings));
        }
    }

    private HashMap<String, Object> resolve(List<ParamMapping> mappings) {
        HashMap<String, Object> params = new HashMap<>();
        for (ParamMapping m : mappings) {
            IPlugin plugin = plugins.get(m.pluginName);
            Object value = null;
            if (plugin != null) {
                ArrayList<String> keys = new ArrayList<>();
                keys.add(m.key);
                Object answer = plugin.resolveData(keys);
                if (answer instanceof Map) value = ((Map<?, ?>) answer).get(m.key);
            }
            params.put(m.paramName, value);
        }
        return params;
    }

    public void destroy() {
        for (IPlugin plugin : plugins.values()) {
            if (plugin instanceof BasePlugin) ((BasePlugin) plugin).teardown();
        }
        plugins.clear();
    }
}
