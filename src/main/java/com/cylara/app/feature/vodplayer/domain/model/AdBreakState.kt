/*
 * Sealed base for ad break states; each one exposes its VodPlaybackControl break.
 */
package com.cylara.app.feature.vodplayer.domain.model

sealed class AdBreakState {
    abstract val adBreak: VodPlaybackControl
}
