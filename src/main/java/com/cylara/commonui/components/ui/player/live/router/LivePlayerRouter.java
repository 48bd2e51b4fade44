/*
 * Navigation contract for the live player: show the network-not-included screen for a video, or go
 * back.
 */
package com.cylara.commonui.components.ui.player.live.router;

import com.cylara.commonui.components.base.router.Router;
import com.cylara.logic.model.Video;

public interface LivePlayerRouter extends Router {
    void openNetworkNotIncluded(Video video, String posterUrl);

    void navigateBack();
}
