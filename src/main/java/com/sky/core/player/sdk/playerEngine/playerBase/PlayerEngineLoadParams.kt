package com.sky.core.player.sdk.playerEngine.playerBase

import com.sky.core.player.sdk.prefetch.PrefetchedItem

/**
 * Holds input parameters used when loading a player engine instance.
 *
 * @property prefetchedItem Optional prefetched content information.
 * @property urlTransformer Transforms a URL before it is used by the engine.
 */
internal data class PlayerEngineLoadParams(
    val prefetchedItem: PrefetchedItem?,
    val urlTransformer: (primaryContent: String, contentId: String) -> String,
)
