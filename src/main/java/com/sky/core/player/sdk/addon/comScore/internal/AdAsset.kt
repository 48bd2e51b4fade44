/*
 * Describes an advert for comScore tracking by its AdType, id and metadata; duration and start
 * offset default to zero.
 */
package com.sky.core.player.sdk.addon.comScore.internal

import com.sky.core.player.sdk.addon.comScore.metadata.StreamingMetadata

internal data class AdAsset(
    val type: AdType,
    override val id: String,
    override val streamingMetadata: StreamingMetadata,
    override val durationInMillis: Long = 0,
    override val startOffset: Long = 0
) : Asset()
