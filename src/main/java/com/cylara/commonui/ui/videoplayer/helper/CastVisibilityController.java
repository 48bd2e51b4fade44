/*
 * Keeps a cast-related view in step with the cast session: on every media status update it shows
 * the view only when a remote media client exists, has a media status and the view is enabled.
 */
package com.cylara.commonui.ui.videoplayer.helper;

import android.view.View;

import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public class CastVisibilityController extends UIController {
    private final View controlView;

    public CastVisibilityController(View mediaRouteButton) {
        super();
        this.controlView = mediaRouteButton;
    }

    @Override
    public void onMediaStatusUpdated() {
        if (getRemoteMediaClient() != null && getRemoteMediaClient().getMediaStatus() != null && controlView.isEnabled()) {
            controlView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's layout space reserved.
            controlView.setVisibility(View.INVISIBLE);
        }
    }
}
