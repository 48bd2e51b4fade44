/*
 * Handles modal callbacks for one UpcomingLiveItem. The CTA and the end of the countdown both log
 * the CTA event and route the item through BriveTecViewModel, a deep link logs an item click under
 * the given name, and onDismissClick defers to dismiss.
 */
package app.zaldavan

import app.resources19.UpcomingModalActions
import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics
import com.cylara.data.model.api.bff.items.UpcomingLiveItem

class BrandItemActions(
    private val viewModel: BriveTecViewModel,
    private val item: UpcomingLiveItem,
) : UpcomingModalActions {

    override fun dismiss() {
    }

    override fun onCtaClick() {
        // An unchecked cast: this throws ClassCastException if the view model's analytics is not
        // BriveTecAnalytics.
        val analytics = viewModel.getAnalytics() as BriveTecAnalytics
        analytics.trackUpcomingModalCta(item)
        viewModel.routeLiveItemClick(item)
    }

    override fun onDismissClick() {
        dismiss()
    }

    override fun onDeepLink(itemClickName: String) {
        val analytics = viewModel.getAnalytics() as BriveTecAnalytics
        analytics.trackItemClick(item, itemClickName)
    }

    /**
     * Same steps as onCtaClick, so analytics cannot tell an expired countdown from a CTA press.
     */
    override fun onCountdownEnd() {
        val analytics = viewModel.getAnalytics() as BriveTecAnalytics
        analytics.trackUpcomingModalCta(item)
        viewModel.routeLiveItemClick(item)
    }
}
