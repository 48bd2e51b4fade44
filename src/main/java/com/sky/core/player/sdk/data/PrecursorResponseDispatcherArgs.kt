package com.sky.core.player.sdk.data

import kotlinx.coroutines.CoroutineScope

/**
 * **PrecursorResponseDispatcherArgs**
 *
 * Internal-use only.
 *
 * Class used wrapping the data required to be passed into the precursor response dispatcher.
 */
internal data class PrecursorResponseDispatcherArgs(
    val asyncCoroutineScope: CoroutineScope
)
