package com.cylara.commonui.components.ui.bffcomponent.analytics;

import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.MovieTile;
import com.cylara.data.model.api.bff.Notifiable;
import com.cylara.data.model.api.bff.BffPlaylistItem;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.logic.analytics.ErrorForAnalytics;

import app.analytics.video.VideoPreviewAnalytics;
import app.injection.AnalyticsBase;

/**
 * base interface for analytics events
 */
public interface BffAnalytics extends AnalyticsBase{

    /**
     * tracks a click on a playlist item
     * @param item item clicked on
     */
    void trackItemClick(BffPlaylistItem item);
    /**
     * forwards bff api error information
     *
     * @param error error that triggered the issue
     * @param type type of error that triggered the issue
     * @param system system in which the error occurred
     */
    void trackError(Throwable error, ErrorForAnalytics.ErrorType type, ErrorForAnalytics.ErrorSystem system);

    /**
     * Tracks a click on a movie tile.
     */
    void trackMovieClick(MovieTile item);

    /**
     * Tracks a click on a show tile.
     */
    void trackShowClick(SeriesItem item);

    /**
     * Tracks the call-to-action the user selected on a notifiable item.
     */
    void trackEvent(Notifiable item, CtaItem selected);

    /**
     * Reports how much of a video preview was played.
     */
    void trackVideoPlayback(VideoPreviewAnalytics item);

    /**
     * Tracks a click on a discover story tile.
     */
    void trackDiscoverClick(VideoStoryItem item);

    /**
     * tracks a click on a video tile
     *
     * @param item item clicked on
     */
    void trackVideoTileClick(VideoItem item);

    /**
     * Tracks a click on a brand tile.
     */
    void trackBrandClick(BrandItem item);
}
