package com.cylara.commonui.components.ui.discovery.analytics;

import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.VideoStoryItem;

import app.injection.AnalyticsBase;

/**
 * An interface to be implemented for declaring analytic logging functions
 */
public interface DiscoveryAnalytics extends AnalyticsBase {

    /**
     * Track the screen with the given exit reason
     */
    void trackScreen(String exitReason);

    /**
     * Called when a new discovery item starts displaying
     *
     * @param item   the new item being viewed
     */
    void trackItemViewed(Item item);

    /**
     * Called when a discovery item is selected
     */
    void trackItemSelected(Item item, String exitReason, Float lastPlayPosition);

    /**
     * Reports a click on a video story tile, separate from trackItemSelected.
     */
    void trackTile(VideoStoryItem clickedItem);
}
