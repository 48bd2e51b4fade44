package com.cylara.cpc.player.bionic.ads

import com.cylara.cpc.player.bionic.ads.model.TrackingData
import java.io.Reader

/**
 * Reads the ad tracking service's JSON response.
 */
interface AdsJsonParser {
    fun parseJson(json: String): TrackingData

    fun parseJson(reader: Reader): TrackingData
}
