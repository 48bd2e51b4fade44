/*
 * Implements show tracking by forwarding to the static AnalyticsTracker helpers with the
 * application inherited from BffAnalyticsImpl; the all-shows page is also reported to
 * OmnitureManager. When required data is missing, calls are dropped silently rather than failing.
 * onAnalyticsBound does no tracking: it pauses the preview through the coordinator once a playback
 * state exists.
 */
package app.showhome.analytics

import android.app.Application
import androidx.databinding.ObservableField
import app.analytics.AnalyticsTracker
import app.analytics.OmnitureManager
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl
import com.cylara.data.model.api.bff.SeriesItem
import gardatix.coordinator.Coordinator
import com.brilelix.uicvideoplayer.model.PlayerState as PlaybackState

class ShowAnalyticsImpl(application: Application) : BffAnalyticsImpl(application), ShowAnalytics {

    override fun onAnalyticsBound(observableField: ObservableField<PlaybackState>?, coordinator: Coordinator?) {
        // Pauses only when a playback state is set and a coordinator is present; a null field, an
        // empty field or a null coordinator is a no-op.
        val value = observableField?.get()
        if (value != null && coordinator != null) {
            coordinator.pausePreviewAndReturn()
        }
    }

    override fun trackAllShowsView(broadcastDate: String?, year: String?) {
        // Fixed page name and category; each call then sends a second, separate event to Omniture.
        AnalyticsTracker.logPageLoadWithCategory(
            application,
            "All Shows Page",
            "Shows",
            broadcastDate,
            year
        )
        OmnitureManager.instance.trackAllShows()
    }

    override fun trackScreenView(screenTitle: String?) {
        // Records the title through the item-click helper, with the remaining details fixed to
        // "None", null or false.
        AnalyticsTracker.logItemClickDetails(application, screenTitle, "None", null, null, null, false, null)
    }

    override fun trackItemClick(
        series: SeriesItem?,
        rowIndex: Int,
        rowTitle: String?,
        itemIndex: Int,
        itemTitle: String?
    ) {
        // Both ids come from the series' itemAnalytics, so a series without them sends nothing.
        val seriesId = series?.itemAnalytics?.series
        val analyticsBrand = series?.itemAnalytics?.brand
        // series, seriesId, rowTitle and brand must all be non-null, while itemTitle may be null.
        // For example, the third card of the first row (rowIndex 0, itemIndex 2) is reported as
        // row 1, item 3.
        if (series != null && seriesId != null && rowTitle != null && analyticsBrand != null) {
            // Row and item positions are reported 1-based
            AnalyticsTracker.logContentClickNoLogic(
                application,
                null,
                rowIndex + 1,
                itemIndex + 1,
                rowTitle,
                seriesId,
                "Show",
                seriesId,
                null,
                null,
                null,
                itemTitle,
                analyticsBrand.title,
                null,
                null,
                null,
                null,
                series.analyticsData.parentAnalyticsData.machineName,
                null,
                null,
                null
            )
        }
    }
}
