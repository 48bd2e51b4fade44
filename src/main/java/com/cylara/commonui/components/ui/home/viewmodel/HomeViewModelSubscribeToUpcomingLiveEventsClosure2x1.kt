/*
 * Modal actions for an upcoming live slide item. Countdown end records a view before handing the
 * item to handleUpcomingLive, and the dismiss button hands it over without analytics. CTA and deep
 * link clicks touch analytics only, and dismiss() is empty.
 */
package com.cylara.commonui.components.ui.home.viewmodel

import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import app.resources19.UpcomingModalActions

class HomeViewModelSubscribeToUpcomingLiveEventsClosure2x1 internal constructor(
    private val model: HomeViewModel,
    private val item: UpcomingLiveSlideItem
) : UpcomingModalActions {
    override fun onCtaClick() {
        model.analytics?.onItemClicked(item)
    }

    override fun dismiss() {
    }

    override fun onDismissClick() {
        model.handleUpcomingLive(item)
    }

    override fun onDeepLink(itemClickName: String) {
        model.analytics?.let {
            it.onItemActionClicked(item, itemClickName)
        }
    }

    override fun onCountdownEnd() {
        model.analytics?.onItemViewed(item)
        model.handleUpcomingLive(item)
    }
}
