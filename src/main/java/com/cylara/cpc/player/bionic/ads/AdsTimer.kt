/*
 * Declares a timer started from TimeInfo that can pause and resume, and exposes elapsed seconds.
 */
package com.cylara.cpc.player.bionic.ads

import com.cylara.cpc.player.TimeInfo

internal interface AdsTimer {
    val secondsElapsed: Float
    fun start(timeInfo: TimeInfo)
    fun pause()
    fun resume()
    fun stop()
}
