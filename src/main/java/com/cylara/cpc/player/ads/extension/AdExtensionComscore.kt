package com.cylara.cpc.player.ads.extension

import com.cylara.cpc.player.ads.AdExtension

/**
 * This class represents an ad extension containing configurations needed for comscore.
 */
data class AdExtensionComscore(
    val ccrMeasurement: String = ("")
) : AdExtension
