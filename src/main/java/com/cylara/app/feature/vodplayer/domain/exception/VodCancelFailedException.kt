/*
 * Cancel failure, carrying the terminal player state and its underlying cause.
 */
package com.cylara.app.feature.vodplayer.domain.exception

import app.vod.VodPlayerStateTerminalBase

data class VodCancelFailedException(
    val state: VodPlayerStateTerminalBase,
    override val cause: Throwable,
) : VodPlayerException()
