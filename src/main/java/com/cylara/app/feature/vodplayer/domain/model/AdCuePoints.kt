/*
 * Contract for cue point holders, which expose an untyped self value.
 */
package com.cylara.app.feature.vodplayer.domain.model

interface AdCuePoints {
    val self: Any
}
