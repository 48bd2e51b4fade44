package com.sky.core.player.sdk.addon.comScore.internal

import com.sky.core.player.sdk.addon.comScore.metadata.StreamingMetadata

/**
 * A content or advert asset reported to comScore.
 */
internal abstract class Asset {
    abstract val id: String
    abstract val streamingMetadata: StreamingMetadata
    abstract val durationInMillis: Long
    abstract val startOffset: Long
}
