/*
 * State for a running ad at position adNum of totalAds; equality also compares the private
 * timeLeft and duration.
 */
package com.cylara.app.feature.vodplayer.domain.model

data class AdsInProgress(
    private val timeLeft: Int,
    private val duration: Int,
    val adNum: Int,
    val totalAds: Int,
    override val adInstance: AdInstance2,
    override val adBreak: VodPlaybackControl
) : AdInstanceState()
