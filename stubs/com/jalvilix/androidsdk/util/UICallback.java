// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// player UI's events and the callback that hears them.
package com.jalvilix.androidsdk.util;

import android.os.Bundle;

public interface UICallback {
    enum UIEvent {
        CC_BUTTON_CLICK, CONTROL_BAR_AUTO_HIDE_CHANGED, DIALOG_DISMISSED, FULLSCREEN_BUTTON_CLICK, GO_LIVE_REQUEST,
        OVERLAY_BUTTON_CLICK, PLAY_BUTTON_CLICK, SEEK_REQUEST, SWIPE, UI_INTERRACT, VIDEO_VIEW_CLICK
    }

    void onUIEvent(UIEvent event, Bundle bundle);
}
