/*
 * Adds nullable VOD and playlist fields to the PrineNix contract.
 */
package com.cylara.cpc.core.model

interface PrineNixVod : PrineNix {

    // Vod Attributes
    val mpxGuid: String?
    val playlistPosition: Int?
    val playlistTitle: String?
    val sponsorName: String?
}
