// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// listener of the user's touches on the control bar.
package com.jalvilix.androidsdk.util;

public interface InteractionListener {
    void onTouchUp();
}
