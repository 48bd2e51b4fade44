/*
 * Decides whether a slate image should be shown for an event status, using status settings, a live
 * flag and a QoS panel flag copied from the app store. Construction subscribes to the store, so
 * newState keeps statusConfig, isLive and qosPanelActive current before handleEventStatusChange
 * reads them. Each handled status builds a SlateData from its matching image, message and URL
 * settings and stores it for getSlateData. It then returns ShowSlateImage only when the slate is
 * active and a slate URL exists.
 */
package com.solroria.main.components

import com.solroria.adinsertion.components.EventStatusChange
import com.solroria.adinsertion.components.EventStatusDelegate
import com.solroria.adinsertion.components.HideSlateImage
import com.solroria.adinsertion.components.ShowSlateImage
import com.solroria.adinsertion.exoplayer.model.SlateData
import com.solroria.common.models.EventStatusType
import com.solroria.common.models.leap.StatusConfig
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.state.AppState
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber

class EventStatusHandler : EventStatusDelegate, StoreSubscriber<AppState> {

    private var isSlateActive = false
    private var statusConfig: StatusConfig? = null
    private var slateData: SlateData? = null
    private val appStore: Store<AppState> = ReStore.store
    private var qosPanelActive = false
    /**
     * This starts as true, so the live-only statuses can show a slate before any player state has
     * arrived.
     */
    private var isLive = true

    init {
        appStore.subscribe(this)
    }

    override fun getSlateData(): SlateData? {
        return slateData
    }

    override fun handleEventStatusChange(eventStatus: EventStatusType): EventStatusChange {

        when (eventStatus) {
            EventStatusType.SCHEDULED -> {
                setSlateData(SlateData(this.statusConfig?.scheduledEventImage,
                                       this.statusConfig?.scheduledEventMessage,
                                       this.statusConfig?.scheduledEvenUrl))
                // SCHEDULED, UPCOMING and UNDEFINED slates show only during live playback, while
                // EMBARGO, EXPIRED and UNAUTHENTICATED ignore isLive. An open QoS panel suppresses
                // all six.
                isSlateActive = isLive && !qosPanelActive
            }

            EventStatusType.UPCOMING -> {
                setSlateData(SlateData(this.statusConfig?.upcomingEventImage,
                                       this.statusConfig?.upcomingEventMessage,
                                       this.statusConfig?.upcomingEventUrl))
                isSlateActive = isLive && !qosPanelActive
            }

            EventStatusType.EMBARGO -> {
                setSlateData(SlateData(this.statusConfig?.embargoEventImage,
                                       this.statusConfig?.embargoEventMessage,
                                       this.statusConfig?.embargoEventUrl))
                isSlateActive = !qosPanelActive
            }

            EventStatusType.EXPIRED -> {
                setSlateData(SlateData(this.statusConfig?.expiredEventImage,
                                       this.statusConfig?.expiredEventMessage,
                                       this.statusConfig?.expiredEventUrl))
                isSlateActive = !qosPanelActive
            }

            EventStatusType.UNDEFINED -> {
                setSlateData(SlateData(this.statusConfig?.undefinedEventImage,
                                       this.statusConfig?.undefinedEventMessage,
                                       this.statusConfig?.undefinedEventUrl))
                isSlateActive = isLive && !qosPanelActive
            }

            EventStatusType.UNAUTHENTICATED -> {
                setSlateData(SlateData(this.statusConfig?.unauthenticatedEventImage,
                                       this.statusConfig?.unauthenticatedEventMessage,
                                       this.statusConfig?.unauthenticatedEventUrl))
                isSlateActive = !qosPanelActive
            }

            else -> {
                // Any other status turns the slate off but leaves the previous slateData in place
                // for getSlateData.
                isSlateActive = false
            }
        }

        // If the slate is active but slateUrl is null, for example because statusConfig has not
        // arrived yet, the elvis falls back to HideSlateImage while isSlateActive stays true.
        return if (isSlateActive) {
            slateData?.slateUrl?.let {
                ShowSlateImage(it)
            } ?: HideSlateImage
        } else {
            HideSlateImage
        }
    }

    override fun setSlateData(slateData: SlateData?) {
        this.slateData = slateData
    }

    /**
     * Each slice is copied only when it is non-null. A missing player, config or controller state
     * therefore keeps the previous value instead of resetting it.
     */
    override fun newState(state: AppState) {
        state.playerState?.let {
            isLive = it.isLive
        }

        state.configState?.leap?.statusConfig?.let {
            statusConfig = it
        }

        state.controllerState?.let {
            qosPanelActive = it.isQosPanelActive
        }
    }
}
