// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// listener that hears the SDK's info log lines.
package com.jalvilix.androidsdk.player;

public interface PlayerLogListener {
    void onLog(String message);
}
