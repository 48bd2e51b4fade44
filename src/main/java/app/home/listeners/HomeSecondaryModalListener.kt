/*
 * Maps the upcoming-live modal's callbacks for one UpcomingLiveSlideItem onto home analytics and
 * navigation. CTA clicks and countdown end both navigate to the item, deep links log the action
 * name, and both dismiss callbacks do nothing.
 */
package app.home.listeners

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import app.resources19.UpcomingModalActions

class HomeSecondaryModalListener(
    val viewModel: TvHomeViewModel,
    private val item: UpcomingLiveSlideItem,
) : UpcomingModalActions {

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
