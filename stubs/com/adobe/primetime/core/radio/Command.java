// Stand-in for the Adobe video heartbeat SDK core (com.adobe.primetime), which the registry does not serve: an
// analytics SDK. Its plugin manager really passes player events to the plugins that asked for them; nothing is sent.
package com.adobe.primetime.core.radio;

import com.adobe.primetime.core.ICallback;

/** A call kept for later: the function and its argument. */
public class Command {
    final ICallback fn;
    final Object params;

    public Command(ICallback fn, Object params) {
        this.fn = fn;
        this.params = params;
    }
}
