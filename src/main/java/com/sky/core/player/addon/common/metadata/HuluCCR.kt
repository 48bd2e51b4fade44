package com.sky.core.player.addon.common.metadata

/**
 * The "hulu_ccr" creative parameter of an ad: "key=value" entries separated by ';'.
 */
data class HuluCCR(
    val campaignName: String? = null,
    val campaignId: String? = null,
    val placementName: String? = null,
    val placementId: String? = null,
    val creativeName: String? = null,
    val creativeId: String? = null,
    val networkId: String? = null
) {
    companion object {
        /**
         * Entries with an empty key or value are dropped; keys that are absent stay null. The ad id
         * is used when the text names no creative id.
         */
        fun parseHuluCCR(value: String, adId: String?): HuluCCR {
            val entries = value.split(";")
                .map { it.substringBefore("=", missingDelimiterValue = "") to it.substringAfter("=", missingDelimiterValue = "") }
                .filter { (key, entry) -> key.isNotEmpty() && entry.isNotEmpty() }
                .toMap()
            return HuluCCR(
                campaignName = entries["campaignName"],
                campaignId = entries["campaignId"],
                placementName = entries["placementName"],
                placementId = entries["placementId"],
                creativeName = entries["creativeName"],
                creativeId = entries["creativeId"] ?: adId,
                networkId = entries["networkId"]
            )
        }
    }
}
