/*
 * Sends shows screen analytics through MParticleAnalytics, using the application held by
 * BffAnalyticsImpl, and hands preview teardown to the Gardatix coordinator.
 */
package com.cylara.nbctvapp.ui.shows.analytics

import android.app.Application
import androidx.databinding.ObservableField
import com.cylara.commonui.analytics.AnalyticsTracker
import com.cylara.commonui.analytics.MParticleAnalytics
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator
import com.cylara.data.model.api.bff.SeriesItem
import com.brilelix.uicvideoplayer.model.PlayerState2

class ShowsAnalyticsImpl(application: Application) : BffAnalyticsImpl(application),
    ShowsAnalytics2 {
    override fun clearVideoPlayer(playerState: ObservableField<PlayerState2>?, gardatixCoordinator: GardatixCoordinator?) {
        // Acts only when the field holds a current player state; a null field, an empty field or a
        // null coordinator does nothing.
        playerState?.get()?.let { gardatixCoordinator?.returnFromPreview() }
    }

    override fun trackPageView(pageTitle: String?, userSegments: String?) {
        MParticleAnalytics.trackPageView(
            application,
            MParticleAnalytics.formatPair("All Shows Page", pageTitle, userSegments),
            "Shows",
            pageTitle,
            userSegments
        )
        // Notifies AnalyticsTracker after the MParticle page view has been sent.
        AnalyticsTracker.onPageViewed()
    }

    override fun trackEvent(event: String?) {
        MParticleAnalytics.trackAction(
            application,
            event,
            "None",
            null,
            null,
            null,
            false,
            null
        )
    }

    override fun trackItemClick(item: SeriesItem?, absoluteItemIndex: Int, componentTitle: String?, componentIndex: Int, pageTitle: String?) {
        val seriesTitle = item?.itemAnalytics?.series
        val brand = item?.itemAnalytics?.brand
        // A missing series title, brand or component title drops the click without tracking it.
        if (seriesTitle == null || componentTitle == null || brand == null) return
        // Indices are zero-based here and one-based in the event: item 0 of component 2 is sent as
        // position 1 in component 3. The series title fills two slots, and item!! holds because a
        // non-null series title could only come from a non-null item.
        MParticleAnalytics.trackItemClick(
            application,
            null,
            absoluteItemIndex + 1,
            componentIndex + 1,
            componentTitle,
            seriesTitle,
            "Show",
            seriesTitle,
            null, null, null, pageTitle, brand.title,
            null, null, null, null,
            item!!.analyticsData.parentAnalyticsData.machineName,
            null, null, null
        )
    }

}
