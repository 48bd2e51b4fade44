/*
 * Release failure, carrying the derived player state and the underlying cause.
 */
package com.cylara.app.feature.vodplayer.domain.exception

import app.vod.VodStateDerived

data class VodReleaseFailedException(
    val state: VodStateDerived,
    override val cause: Throwable,
) : VodPlayerException()
