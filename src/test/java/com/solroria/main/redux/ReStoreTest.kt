/*
 * Checks ReStore's reducers directly, reading state right after each dispatch with no looper
 * idling. One test covers a leap update, which sets ad options, player vars and the ad state's
 * viewer data and clears a pending camera change. Another covers a resource update, which clears
 * stitched playlist content but keeps key method tags. The last covers volume, which mutes only at
 * exactly zero.
 */
package com.solroria.main.redux

import com.solroria.common.models.PlayerVars
import com.solroria.common.models.Resource
import com.solroria.common.models.leap.EventConfig
import com.solroria.common.models.leap.Leap
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.redux.actions.KeyMethodTagsDefinedAction
import com.solroria.main.redux.actions.LeapUpdatedAction
import com.solroria.main.redux.actions.PendingCameraChangedAction
import com.solroria.main.redux.actions.ResourceUpdated
import com.solroria.main.redux.actions.StitchedPlaylistContentAction
import com.solroria.main.redux.actions.VolumeUpdatedAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReStoreTest {

    @Before
    fun freshStore() = ReStore.disposeStore()

    @Test
    fun aNewLeapSetsTheAdOptionsPlayerVarsAndClearsAPendingCameraChange() {
        val store = ReStore.store
        // The flag is set true first, so its clearing by the leap update can be seen.
        store.dispatch(PendingCameraChangedAction(isChanged = true))
        assertEquals(true, store.state.controllerState?.pendingCameraChange)

        // The resource's ad settings say "hls", so the event's own content type is used.
        val leapVars = PlayerVars().apply { adSettings.uuid = "42" }
        val source = VideoSource(id = "v1", default = true, type = "vod", assetID = "asset-9")
        val leap = Leap(pid = "p1", eventConfig = EventConfig(contentType = "dash"), videoSources = listOf(source),
                playerVars = leapVars)
        store.dispatch(LeapUpdatedAction("viewer-1", leap, Resource()))

        val state = store.state
        val options = state.adState?.options!!
        // The event config's "dash" becomes the options' content type.
        assertEquals("dash", options.contentType)
        // The asset id comes from the default source's assetID.
        assertEquals("asset-9", options.assetId)
        assertEquals("42", options.uuid)
        // No did was given: it is made of the device type and the uuid.
        assertTrue(options.did, options.did.endsWith(":42"))
        assertEquals("42", state.configState?.playerVars?.adSettings?.uuid)
        // The leap is stored as the same instance, not a copy.
        assertSame(leap, state.configState?.leap)
        assertEquals("p1", state.adState?.convivaData?.pid)
        assertEquals("viewer-1", state.adState?.convivaData?.viewerId)
        assertEquals(false, state.controllerState?.pendingCameraChange)
    }

    @Test
    fun aNewResourceClearsThePlaylistContentButKeepsTheKeyTags() {
        val store = ReStore.store
        // Key method tags map a segment name to its encryption method, here "seg1.ts" to
        // "AES-128".
        store.dispatch(KeyMethodTagsDefinedAction(hashMapOf("seg1.ts" to "AES-128")))
        store.dispatch(StitchedPlaylistContentAction("#EXTM3U"))
        assertEquals("#EXTM3U", store.state.manifestState?.playlistContent)

        val resource = Resource()
        store.dispatch(ResourceUpdated(resource))

        assertNull(store.state.manifestState?.playlistContent)
        // The key tags survive the resource update that cleared the content.
        assertEquals("AES-128", store.state.manifestState?.keyMethodTags?.get("seg1.ts"))
        assertSame(resource, store.state.configState?.resource)
    }

    @Test
    fun onlyAVolumeOfZeroMutes() {
        val store = ReStore.store
        store.dispatch(VolumeUpdatedAction(0f))
        assertTrue(store.state.playerState!!.muted)
        // Even 0.01 unmutes, so only exact zero counts as muted.
        store.dispatch(VolumeUpdatedAction(0.01f))
        assertFalse(store.state.playerState!!.muted)
    }
}
