// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// SDK's internal events and their listener.
package com.jalvilix.androidsdk.data;

import android.os.Bundle;

public final class DataEvents {
    private DataEvents() {
    }

    public enum InternalEvent { EVENT_AD_FREE_POD, HANDLE_ADOBE_COMMAND }

    public interface Listener {
        boolean onInternalEvent(InternalEvent eventType, Bundle extras);
    }
}
