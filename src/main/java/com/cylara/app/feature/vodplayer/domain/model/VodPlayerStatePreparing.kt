/*
 * Preparing state that holds only the Vod; isPlaying returns the chromecastConnected flag.
 */
package com.cylara.app.feature.vodplayer.domain.model

data class VodPlayerStatePreparing(
    override val vod: Vod,
    private val chromecastConnected: Boolean
) : VodPlayerStateWithPlayback(){
    override val isPlaying: Boolean get() = chromecastConnected
}
