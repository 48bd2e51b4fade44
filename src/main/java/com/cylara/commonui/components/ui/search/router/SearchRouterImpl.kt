/*
 * Shows the upcoming-live modal for a search hit, using the activity held by BaseNavigator. The
 * hit's event is first turned into an UpcomingModalInput, with fallback text for missing fields. A
 * UpcomingLiveModalDialog is then shown with that input, and its listener events are routed to the
 * caller's callbacks.
 */
package com.cylara.commonui.components.ui.search.router

import com.cylara.logic.model.AlgoliaHit
import com.cylara.upcoming_live_modal.UpcomingLiveModalDialog
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener
import app.resources19.UpcomingModalInput
import navigation2.BaseNavigator
import java.util.Date

class SearchRouterImpl : BaseNavigator(), SearchRouter {

    /**
     * Every field reads through the nullable event, so a hit with no event still gives a full
     * input: default labels, empty title and image, a stop time of now, and zero autoplay seconds.
     */
    private fun AlgoliaHit.toUpcomingModalState(): UpcomingModalInput {
        val hit = this
        return UpcomingModalInput(
            daysLabel = hit.event?.countdownDayLabel ?: "DAYS",
            hoursLabel = hit.event?.countdownHourLabel ?: "HOURS",
            minutesLabel = hit.event?.countdownMinutesLabel ?: "MINUTES",
            eventTitle = hit.event?.title ?: "",
            eventDescription = hit.event?.upcomingModal?.description ?: "",
            ctaTitle = hit.event?.upcomingModal?.ctaText ?: "Continue to live",
            dismissTitle = hit.event?.dismissText ?: "No thanks",
            // seconds to milliseconds, falling back to now
            stopAtMs = hit.event?.startDate?.times(1000) ?: Date().time,
            autoplayLiveAfterSeconds = hit.event?.lastMinuteModalLifespan?.toInt() ?: 0,
            backgroundImage = hit.event?.image?.path ?: "",
            isSLE = hit.isTypeSLE,
            playableDate = hit.event?.customerPlayableDate?.times(1000)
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
        // If the activity is gone or has no fragment manager, no dialog is shown and none of the
        // callbacks fire.
        activityRef.get()?.supportFragmentManager?.apply {
            UpcomingLiveModalDialog.newInstance(hit.toUpcomingModalState())
                .showDialog(
                    this,
                    object : UpcomingLiveModalListener {
                        override fun onPrimaryAction() = onLoadUpcoming()
                        // Dismissing the dialog opens live through the same onOpenLive callback
                        // that countdown completion uses.
                        override fun dismiss() = onOpenLive()
                        // The dialog tells no close-button click or item name to its listener, so
                        // onCloseButton and onDismissModal have no event to follow here.
                        override fun onDialogShown() {
                        }

                        // When the countdown ends, the live-open click is reported first, so
                        // onClickOpenLive always runs before onOpenLive.
                        override fun onCountdownComplete() {
                            onClickOpenLive()
                            onOpenLive()
                        }
                    }
                )
        }
    }
}
