package com.cylara.cpc.core.nielsen

import com.cylara.cpc.player.analytics.nielsen.NielsenGateway

/**
 * Nielsen measurement of one playback: the player reports its state changes, playhead and ads, and
 * the tracking turns them into calls on the Nielsen SDK [gateway].
 */
interface NielsenTracking {
    val gateway: NielsenGateway
    val optOutStatus: String
    val optOutUrl: String
    val demographicId: String

    fun playheadPosition(positionInSeconds: Long)
    fun bufferStart()
    fun bufferComplete()
    fun adBreak(map: Map<String, Any>)
    fun pause()
    fun seekStart()
    fun seekComplete()
    fun onAdBreakStart()
    fun onAdInstanceStart(type: NielsenContentType, assetId: String)
    fun onAdInstanceComplete()
    fun onAdBreakComplete()
    fun trackVideoUnload()
    fun playing()
    fun sendId3tag(id3tag: String)
    fun error(shouldStop: Boolean)
    fun start(assetMetadata: NielsenAssetMetadata)
    fun onChromecastConnected(chromecastConfig: NielsenChromecastConfig)
    fun onChromecastDisconnected(chromecastConfig: NielsenChromecastConfig)
    fun complete()
    fun setOptOut(optOutChoice: String)
    fun resume()
    fun clearData()
    fun bitrate(newBitrate: Int)
    fun chapterStart(map: Map<String, Any>)
    fun chapterEnd()
    fun error()
}
