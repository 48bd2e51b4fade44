package com.cylara.cpc.player.ads.extension

import com.cylara.cpc.player.ads.AdExtension

/**
 * This class represents an ad extension containing configurations needed for conviva.
 */
data class AdExtensionConviva (val id: String = "",
                               val position: String = "",
                               val mediaFileApiFramework: String = "",
                               val sequence: String = "",
                               val creativeId: String = "",
                               val creativeName: String = "",
                               val breakId: String = "",
                               val advertiser: String = "",
                               val advertiserCategory: String = "",
                               val advertiserId: String = "",
                               val campaignName: String = "",
                               val sitesection: String = "",
                               val vcid2: String = "",
                               val prof: String = "",
                               val csid: String = "",
                               val adNetworkID: String = "",
                               val renditionID: String = "",
                               val duration: String = "") : AdExtension
