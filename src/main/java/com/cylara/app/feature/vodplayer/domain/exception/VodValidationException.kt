/*
 * Sealed base for validation failures; each subclass must supply the Playable concerned.
 */
package com.cylara.app.feature.vodplayer.domain.exception

import app.vod.Playable

sealed class VodValidationException : VodException() {
    abstract val vod: Playable
}
