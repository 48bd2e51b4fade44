/*
 * Failed video retrieval, pairing the VodPlayableDetails with the underlying cause it wraps.
 */
package com.cylara.app.feature.vodplayer.domain.exception

import app.vod.VodPlayableDetails

data class VodGetVideoException(
    private val vodDetails: VodPlayableDetails,
    override val cause: Throwable,
) : VodPlayerException()
