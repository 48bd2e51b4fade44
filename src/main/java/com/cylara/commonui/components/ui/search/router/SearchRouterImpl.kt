package com.cylara.commonui.components.ui.search.router

import com.cylara.logic.model.AlgoliaHit
import com.cylara.upcoming_live_modal.UpcomingLiveModalDialog
import app.resources19.UpcomingModalActions
import app.resources19.UpcomingModalInput
import navigation2.BaseNavigator
import java.util.Date

class SearchRouterImpl : BaseNavigator(), SearchRouter {

    /**
     * Missing event fields fall back to fixed labels, empty strings or zero, so the modal always
     * gets a complete input even when the hit has no event.
     */
    private fun AlgoliaHit.toUpcomingModalState(): UpcomingModalInput {
        val hit = this
        return UpcomingModalInput(
            countdownDayLabel = hit.event?.countdownDayLabel ?: "DAYS",
            countdownHourLabel = hit.event?.countdownHourLabel ?: "HOURS",
            countdownMinutesLabel = hit.event?.countdownMinutesLabel ?: "MINUTES",
            eventName = hit.event?.title ?: "",
            modalDescription = hit.event?.upcomingModal?.description ?: "",
            ctaText = hit.event?.upcomingModal?.ctaText ?: "Continue to live",
            dismissCtaText = hit.event?.dismissText ?: "No thanks",
            // seconds to milliseconds, falling back to now
            eventDateMillis = hit.event?.startDate?.times(1000) ?: Date().time,
            lastMinuteModalLifespan = hit.event?.lastMinuteModalLifespan?.toInt() ?: 0,
            fixture = hit.event?.image?.path ?: "",
            isSLE = hit.isTypeSLE,
            customerPlayableDate = hit.event?.customerPlayableDate?.times(1000)
        )
    }

    override fun openUpcomingModal(
        hit: AlgoliaHit,
        onLoadUpcoming: () -> Unit,
        onClickOpenLive: () -> Unit,
        onOpenLive: () -> Unit,
        onCloseButton: (String) -> Unit,
        onDismissModal: () -> Unit
    ) {
        // Does nothing when the activity is gone or was collected, so none of the callbacks ever
        // fires in that case.
        activityRef.get()?.supportFragmentManager?.apply {
            UpcomingLiveModalDialog.newInstance(hit.toUpcomingModalState())
                .showModal(
                    fragmentManager = this,
                    actions = object : UpcomingModalActions {
                        override fun onCtaClick() = onLoadUpcoming()
                        override fun onDismissClick() = onOpenLive()
                        // The close callback receives the clicked item name before the dismiss
                        // callback runs.
                        override fun onDeepLink(itemClickName: String) {
                            onCloseButton(itemClickName)
                            onDismissModal()
                        }

                        // Countdown end fires both the live-click and open-live callbacks, in that
                        // order.
                        override fun onCountdownEnd() {
                            onClickOpenLive()
                            onOpenLive()
                        }

                        override fun dismiss() = onDismissModal()
                    }
                )
        }
    }
}
