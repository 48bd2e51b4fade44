/*
 * Analytics contract for show screens that adds show-specific tracking to BffAnalytics. Its text
 * arguments are nullable, so callers can pass missing data straight through.
 */
package app.showhome.analytics

import androidx.databinding.ObservableField
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics
import com.cylara.data.model.api.bff.SeriesItem
import gardatix.coordinator.Coordinator
import com.brilelix.uicvideoplayer.model.PlayerState as PlaybackState

interface ShowAnalytics : BffAnalytics {
    /**
     * Either argument may be null, and the implementation then does nothing.
     */
    fun onAnalyticsBound(observableField: ObservableField<PlaybackState>?, coordinator: Coordinator?)
    fun trackAllShowsView(broadcastDate: String?, year: String?)
    fun trackItemClick(series: SeriesItem?, rowIndex: Int, rowTitle: String?, itemIndex: Int, itemTitle: String?)
    fun trackScreenView(screenTitle: String?)
}
