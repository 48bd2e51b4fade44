package com.cylara.cpc.conviva.ad

import com.conviva.sdk.ConvivaSdkConstants

/**
 * One Conviva ad session of the content session: started with the ad's duration and infos,
 * reports the ad's errors and metrics, and ends on stop (or once the ad's duration has passed).
 */
interface ConvivaAdSession {

    fun reportAdError(errorMessage: String, severity: ConvivaSdkConstants.ErrorSeverity)

    fun reportAdMetric(key: String, value: Any)

    fun start(adDurationInSeconds: Int, adPlayerInfo: Map<String, Any>, adInfo: Map<String, Any>)

    fun stop()
}
