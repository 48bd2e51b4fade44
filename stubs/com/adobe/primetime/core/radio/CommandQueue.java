// Stand-in for the Adobe video heartbeat SDK core (com.adobe.primetime), which the registry does not serve: an
// analytics SDK. Its plugin manager really passes player events to the plugins that asked for them; nothing is sent.
package com.adobe.primetime.core.radio;

import java.util.ArrayDeque;

/** Runs commands in order; while suspended it keeps them until resume. */
public class CommandQueue {
    private final ArrayDeque<Command> queue = new ArrayDeque<>();
    private boolean suspended;

    public CommandQueue(boolean suspended) {
        this.suspended = suspended;
    }

    public synchronized void addCommand(Command command) {
        queue.add(command);
        drain();
    }

    public synchronized void suspend() {
        suspended = true;
    }

    public synchronized void resume() {
        suspended = false;
        drain();
    }

    public synchronized void cancelAllCommands() {
        queue.clear();
    }

    private void drain() {
        while (!suspended && !queue.isEmpty()) {
            Command c = queue.poll();
            c.fn.call(c.params);
        }
    }
}
