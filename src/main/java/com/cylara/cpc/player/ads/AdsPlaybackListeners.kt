/*
 * Fans each callback out to a mutable list of listeners, in the order they were added, so one
 * analyzer listener can serve many receivers. The list is a plain ArrayList walked with forEach,
 * so it must not be changed from inside a callback, or the iteration throws
 * ConcurrentModificationException.
 */
package com.cylara.cpc.player.ads

class AdsPlaybackListeners(
    vararg listeners: AdsPlaybackListener,
): AdsPlaybackListener {

    /**
     * Copies the vararg array in order; duplicates are kept, and each copy receives every
     * callback.
     */
    private val listeners: ArrayList<AdsPlaybackListener> = arrayListOf(*listeners)

    /**
     * Always returns true for an ArrayList; adding the same listener twice makes it receive each
     * callback twice.
     */
    fun addListener(listener: AdsPlaybackListener): Boolean {
        return listeners.add(listener)
    }

    /**
     * Removes only the first entry equal to the argument and returns false when none matches.
     */
    fun removeListener(listener: AdsPlaybackListener): Boolean {
        return listeners.remove(listener)
    }

    /**
     * Unlike every other callback, this one is not forwarded, so registered listeners never hear
     * of future breaks through this fan-out.
     */
    override fun onFutureAdBreakDetected(adBreakId: String, offsetInSeconds: Float, durationInSeconds: Float) {
        //NO-OP
    }

    override fun onAdBreakStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        // Listeners run one after another; an exception from one stops the remaining listeners for
        // this event.
        listeners.forEach { it.onAdBreakStart(event, secondsElapsed) }
    }

    override fun onAdBreakEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        listeners.forEach { it.onAdBreakEnd(event, secondsElapsed) }
    }

    override fun onAdInstanceStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        listeners.forEach { it.onAdInstanceStart(event, secondsElapsed) }
    }

    override fun onAdInstanceFirstQuartile(event: AdPlaybackEvent, secondsElapsed: Float) {
        listeners.forEach { it.onAdInstanceFirstQuartile(event, secondsElapsed) }
    }

    override fun onAdInstanceMidpoint(event: AdPlaybackEvent, secondsElapsed: Float) {
        listeners.forEach { it.onAdInstanceMidpoint(event, secondsElapsed) }
    }

    override fun onAdInstanceThirdQuartile(event: AdPlaybackEvent, secondsElapsed: Float) {
        listeners.forEach { it.onAdInstanceThirdQuartile(event, secondsElapsed) }
    }

    override fun onAdInstanceEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        listeners.forEach { it.onAdInstanceEnd(event, secondsElapsed) }
    }

    override fun onAdCuePoints(adBreaks: List<AdBreak>) {
        listeners.forEach { it.onAdCuePoints(adBreaks) }
    }

    override fun onShowPauseAd(imageUrl: String) {
        listeners.forEach { it.onShowPauseAd(imageUrl) }
    }

    override fun onMicrositeOpen() {
        listeners.forEach { it.onMicrositeOpen() }
    }

    override fun onMicrositeClose() {
        listeners.forEach { it.onMicrositeClose() }
    }

}
