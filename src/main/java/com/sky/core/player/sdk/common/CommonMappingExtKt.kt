/*
 * Maps the player's media load status one-to-one onto LoadState. The when has no else branch, so
 * adding a status without a mapping stops compilation.
 */
@file:JvmName("CommonMappingExtKt")

package com.sky.core.player.sdk.common

import com.comcast.helio.source.MediaLoadStatus
import app.player.session.LoadState

internal fun MediaLoadStatus.toCommon(): LoadState {
    return when (this) {
        MediaLoadStatus.Loading -> LoadState.Loading
        MediaLoadStatus.Reading -> LoadState.Reading
        MediaLoadStatus.Idle -> LoadState.Idle
    }
}
