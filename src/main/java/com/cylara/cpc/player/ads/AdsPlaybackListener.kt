/*
 * Callbacks for ad playback: break and instance lifecycle as driven by the analyzer, plus cue
 * point, future break, pause ad and microsite notifications. Every method has an empty default
 * body, so an implementer overrides only the callbacks it needs and ignores the rest.
 */
package com.cylara.cpc.player.ads

interface AdsPlaybackListener {

    fun onAdBreakStart(event: AdPlaybackEvent, secondsElapsed: Float) {}

    fun onAdInstanceStart(event: AdPlaybackEvent, secondsElapsed: Float) {}

    fun onAdInstanceFirstQuartile(event: AdPlaybackEvent, secondsElapsed: Float) {}

    fun onAdInstanceMidpoint(event: AdPlaybackEvent, secondsElapsed: Float) {}

    fun onAdInstanceThirdQuartile(event: AdPlaybackEvent, secondsElapsed: Float) {}

    fun onAdInstanceEnd(event: AdPlaybackEvent, secondsElapsed: Float) {}

    fun onAdBreakEnd(event: AdPlaybackEvent, secondsElapsed: Float) {}

    fun onFutureAdBreakDetected(adBreakId: String, offsetInSeconds: Float, durationInSeconds: Float) {}

    fun onAdCuePoints(adBreaks: List<AdBreak>) {}

    fun onShowPauseAd(imageUrl: String) {}

    fun onMicrositeOpen() {}

    fun onMicrositeClose() {}

}
