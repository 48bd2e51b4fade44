package com.solroria.main.parser

import com.solroria.common.models.PlayerVars
import com.solroria.common.models.leap.videosources.cdn.CdnSource
import okhttp3.Request
import okhttp3.Response

/**
 * Creates a master playlist response from multiple CDN sources
 */
interface PlaylistMultiCdnGenerator {
    /**
     * Returns one master playlist Response built from all given CDN sources.
     */
    fun generateMultiCdnMasterPlaylistResponse(request: Request, cdnSources: List<CdnSource>,
                                                       options: PlayerVars): Response
}
