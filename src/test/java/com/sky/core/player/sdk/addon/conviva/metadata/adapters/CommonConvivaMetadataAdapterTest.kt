/*
 * Checks that CommonData takes contentAssetName from the asset metadata's programmeName rather
 * than from the session item's own id. Every other argument is a zero, empty or null value, so
 * only the programme name can produce the expected text.
 */
package com.sky.core.player.sdk.addon.conviva.metadata.adapters

import com.sky.core.player.addon.common.metadata.VodMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.PrefetchStage
import org.junit.Assert.assertEquals
import org.junit.Test

class CommonConvivaMetadataAdapterTest {

    @Test
    fun contentAssetNameIsTheContentsOwnName() {
        val data = CommonConvivaMetadataAdapter.CommonData(
            playerName = "player",
            viewerId = "viewer",
            playerInfo = emptyMap(),
            renderedFrameRateFps = 0,
            playHeadTime = 0,
            isLive = false,
            isOfflinePayback = false,
            assetMetadata = VodMetadata().apply { programmeName = "The Film" },
            commonSessionItem = CommonSessionItem("c1", CommonPlaybackType.Vod),
            applicationVersion = "1.0",
            userMetadata = null,
            droppedFrames = 0,
            currentBitrateKbps = 0,
            prefetchStage = PrefetchStage.NotApplicable,
            startingBitrateCap = null,
            trackingId = null,
        )

        // 'The Film' is set only on the VodMetadata while the item's id is c1, so a match shows
        // that the name comes from the asset metadata.
        assertEquals("The Film", data.contentMetadata["contentAssetName"])
    }
}
