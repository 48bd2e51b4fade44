/*
 * Turns the upcoming-live modal's callbacks for one UpcomingLiveItem into home analytics events
 * and navigation on the view model; both dismiss callbacks do nothing.
 */
package app.home.listeners

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import app.resources19.UpcomingModalActions

class HomeItemModalListener(
    val viewModel: TvHomeViewModel,
    val item: UpcomingLiveItem,
) : UpcomingModalActions {

    /**
     * Requires viewModel.analytics to be a non-null HomeAnalytics; otherwise each logging callback
     * throws.
     */
    override fun onCtaClick() {
        (viewModel.analytics!! as HomeAnalytics).onItemClicked(item)
        viewModel.navigateToItem(item)
    }

    override fun onDismissClick() {
    }

    override fun onDeepLink(itemClickName: String) {
        (viewModel.analytics!! as HomeAnalytics).onItemActionClicked(item, itemClickName)
    }

    override fun onCountdownEnd() {
        (viewModel.analytics!! as HomeAnalytics).onItemViewed(item)
        viewModel.navigateToItem(item)
    }

    override fun dismiss() {
    }
}
