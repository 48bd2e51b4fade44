/*
 * Failed playlist retrieval, pairing the requested VodPlayable with the underlying cause.
 */
package com.cylara.app.feature.vodplayer.domain.exception

import app.vod.VodPlayable

data class VodGetPlaylistException(
    private val vodPlaylist: VodPlayable,
    override val cause: Throwable,
) : VodPlayerException()
