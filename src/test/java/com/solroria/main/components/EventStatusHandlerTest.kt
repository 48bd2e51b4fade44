/*
 * Checks which slate EventStatusHandler returns for an event status, depending on the store's live
 * flag and the QoS panel state. The handler reads the slate URLs from the leap's StatusConfig,
 * which is dispatched first, and the actions dispatched between calls change its answer.
 */
package com.solroria.main.components

import com.solroria.adinsertion.components.HideSlateImage
import com.solroria.adinsertion.components.ShowSlateImage
import com.solroria.common.models.EventStatusType
import com.solroria.common.models.Resource
import com.solroria.common.models.leap.Leap
import com.solroria.common.models.leap.StatusConfig
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.IsLiveUpdatedAction
import com.solroria.main.redux.actions.LeapUpdatedAction
import com.solroria.main.redux.actions.QosPanelToggledAction
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventStatusHandlerTest {

    /**
     * Only the upcoming and embargo statuses have a slate URL, so EXPIRED has no image to show.
     */
    private val slates = StatusConfig(
        upcomingEventUrl = "https://slates.test/upcoming.png",
        embargoEventUrl = "https://slates.test/embargo.png"
    )

    @Before
    fun freshStore() = ReStore.disposeStore()

    @Test
    fun anUpcomingSlateIsForLivePlaybackOnlyAndAnOpenQosPanelHidesEverySlate() {
        val handler = EventStatusHandler()
        // The leap must be in the store before any call, because the slate URLs come from its
        // statusConfig.
        ReStore.store.dispatch(LeapUpdatedAction("viewer", Leap(statusConfig = slates, videoSources = listOf(VideoSource(id = "v1", default = true, type = "vod"))), Resource()))

        // Not live: the upcoming slate stays hidden, the embargo slate shows all the same.
        ReStore.store.dispatch(IsLiveUpdatedAction(false))
        // UPCOMING is hidden while playback is not live.
        assertEquals(HideSlateImage, handler.handleEventStatusChange(EventStatusType.UPCOMING))
        // EMBARGO shows its slate whether playback is live or not.
        assertEquals(ShowSlateImage("https://slates.test/embargo.png"), handler.handleEventStatusChange(EventStatusType.EMBARGO))

        ReStore.store.dispatch(IsLiveUpdatedAction(true))
        // With the live flag set, the same UPCOMING status now shows its slate.
        assertEquals(ShowSlateImage("https://slates.test/upcoming.png"), handler.handleEventStatusChange(EventStatusType.UPCOMING))

        // The QoS panel suppresses the slates; a status without a slate URL shows none.
        ReStore.store.dispatch(QosPanelToggledAction(true))
        // With the panel open, even EMBARGO, which showed above, is hidden.
        assertEquals(HideSlateImage, handler.handleEventStatusChange(EventStatusType.EMBARGO))
        ReStore.store.dispatch(QosPanelToggledAction(false))
        // The panel is closed again, yet EXPIRED gives HideSlateImage because it has no URL.
        assertEquals(HideSlateImage, handler.handleEventStatusChange(EventStatusType.EXPIRED))
    }
}
