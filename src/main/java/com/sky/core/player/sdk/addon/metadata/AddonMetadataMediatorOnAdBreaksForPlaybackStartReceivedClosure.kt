package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.AdBreakData

/**
 * Metadata update indicating receipt of the ad breaks for the start of playback.
 */
internal class AddonMetadataMediatorOnAdBreaksForPlaybackStartReceivedClosure(private val adBreaks: List<AdBreakData>) : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * These are the breaks for the start of playback, forwarded as one list even if empty; the
     * adapter returns the updated metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.onAdBreaksForPlaybackStartReceived(metadata, adBreaks)
    }
}
