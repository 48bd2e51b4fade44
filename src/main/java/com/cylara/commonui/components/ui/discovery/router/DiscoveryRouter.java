package com.cylara.commonui.components.ui.discovery.router;

import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.VideoStoryItem;

import navigation2.Navigator;

public interface DiscoveryRouter extends Navigator {
    /**
     * Navigate to the destination of the given item
     *
     */
    void navigateToDetail(VideoStoryItem currentItem, CtaItem item, int totalNumberOfTile);
    void navigateBack();
}
