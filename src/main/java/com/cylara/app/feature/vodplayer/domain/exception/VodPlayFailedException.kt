/*
 * Play failure, exposing the Playable involved and the underlying cause publicly.
 */
package com.cylara.app.feature.vodplayer.domain.exception

import app.vod.Playable

data class VodPlayFailedException(
    val vod: Playable,
    override val cause: Throwable,
) : VodPlayerException()
