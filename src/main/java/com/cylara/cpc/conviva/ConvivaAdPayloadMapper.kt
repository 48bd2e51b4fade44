package com.cylara.cpc.conviva

/**
 * Maps the CloudPath VOD player's ad-instance info (the `CP*` keys it broadcasts with an ad's start) to the
 * Conviva ad payload. A missing key gives an empty string (0 for the numbers).
 */
object ConvivaAdPayloadMapper {

    @JvmStatic
    fun mapToConvivaAdPayload(adInstanceInfo: Map<String, Any?>): ConvivaAdPayload {
        fun text(key: String): String = adInstanceInfo[key]?.toString().orEmpty()
        fun number(key: String): Int = (adInstanceInfo[key] as? Number)?.toInt() ?: 0

        val adId = text("CPAdIdKey")
        val adBreakId = text("CPAdBreakIdKey")
        val adBreakType = text("CPAdBreakTypeKey")
        val adIndex = number("CPAdIndexKey")
        return ConvivaAdPayload(
            adBreakId = adBreakId,
            adBreakType = adBreakType,
            adId = adId,
            adIndex = adIndex,
            adTitle = text("CPAdTitle"),
            adDurationInSeconds = number("CPAdDurationKey"),
            metadata = ConvivaAdMetadata(
                adId = adId,
                adBreakType = adBreakType,
                sequence = adIndex.toString(),
                adBreakId = adBreakId,
                advertiserName = text("CPAdName"),
                siteSection = text("CPSiteSectionID"),
                mrmCreativeRenditionID = text("CPCreativeRenditionId"),
            ),
        )
    }
}
