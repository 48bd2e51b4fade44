// Stand-in for the Adobe video heartbeat SDK core (com.adobe.primetime), which the registry does not serve: an
// analytics SDK. Its plugin manager really passes player events to the plugins that asked for them; nothing is sent.
package com.adobe.primetime.core;

/** An event name as sent by one plugin. */
public class Trigger {
    private final String source;
    private final String name;

    public Trigger(String source, String name) {
        this.source = source;
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public boolean matches(String source, String name) {
        return this.source.equals(source) && this.name.equals(name);
    }
}
