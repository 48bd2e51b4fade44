/*
 * Contract for the shows screen's analytics on top of BffAnalytics: page views with user segments,
 * free-text events, series item clicks with their component and position, and leaving a Gardatix
 * preview when a player state is present.
 */
package com.cylara.nbctvapp.ui.shows.analytics

import androidx.databinding.ObservableField
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator
import com.cylara.data.model.api.bff.SeriesItem
import com.brilelix.uicvideoplayer.model.PlayerState2

interface ShowsAnalytics2 : BffAnalytics {
    fun clearVideoPlayer(playerState: ObservableField<PlayerState2>?,  gardatixCoordinator: GardatixCoordinator?)
    fun trackPageView(pageTitle: String?, userSegments: String?)
    fun trackEvent(text: String?)
    fun trackItemClick(item: SeriesItem?, absoluteItemIndex: Int, componentTitle: String?, componentIndex: Int, pageTitle: String?)
}
