package com.cylara.cpc.player.ads.extension

import com.cylara.cpc.player.ads.AdExtension

/**
 * This class represents an ad extension containing configurations needed for hulu.
 */
data class AdExtensionHulu(
    val campaignName: String = (""),
    val campaignId: String = (""),
    val placementName: String = (""),
    val placementId: String = (""),
    val creativeName: String = (""),
    val creativeId: String = (""),
    val networkId: String = ("")
) : AdExtension
