/*
 * Defines the analytics calls made around playback: SDK setup, session metadata, playback, seek
 * and ad-break events, app lifecycle, errors and closing the session; ConvivaApi and
 * NoOpAnalyticsApi implement it.
 */
package com.solroria.adinsertion.analytics

interface AnalyticsApi {
    fun initSdkAndClient(gatewayUrl: String, customerKey: String)
    fun setResource(cdnName: String?)
    fun adStarted()
    fun adEnded()
    fun playerSeekEnd()
    fun playerSeekStart(seekToPos: Long)
    fun updateRenderedFramerate(frameRate: Int)
    fun playbackEnded()
    fun updateSessionMetadata(duration: Long)
    fun createSessionWithMetadata()
    fun appForegrounded()
    fun appBackgrounded()
    fun reportError(errorMessage: String, isFatal: Boolean)
    fun closeSession()
    fun playbackStarted()
}
