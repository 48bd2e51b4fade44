/*
 * Builds an AdExtensionHulu from an ad in one of two ways: from the huluCCR object on AdData, or
 * by parsing the text of the extension tag whose name attribute is hulu_ccr on an Ad. Both paths
 * fill the same seven fields and turn missing values into empty strings. Both return an empty
 * AdExtensionHulu on any thrown error instead of passing it on.
 */
package com.cylara.cpc.player.bionic.ads.model.extension.extractor

import com.cylara.cpc.player.ads.extension.AdExtensionHulu
import com.cylara.cpc.player.bionic.ads.model.Ad
import com.sky.core.player.addon.common.ads.AdData
import logging.Log

class HuluExtractor : AdExtensionExtractor<AdExtensionHulu> {

    /**
     * Splits at the first occurrence of the delimiter, so "a=b=c" gives ("a", "b=c"). A string
     * with no delimiter, such as "abc", gives two empty halves, so the filter below drops that
     * entry.
     */
    private fun String.splitToPair(delimiter: String): Pair<String, String> =
        substringBefore(delimiter, missingDelimiterValue = "") to
                substringAfter(delimiter, missingDelimiterValue = "")

    override fun extractAdDataExtension(ad: AdData): AdExtensionHulu {
        return try {
            val hulu = ad.huluCCR ?: return AdExtensionHulu()

            AdExtensionHulu(
                campaignName = hulu.campaignName.orEmpty(),
                campaignId = hulu.campaignId.orEmpty(),
                placementName = hulu.placementName.orEmpty(),
                placementId = hulu.placementId.orEmpty(),
                creativeName = hulu.creativeName.orEmpty(),
                creativeId = hulu.creativeId.orEmpty(),
                networkId = hulu.networkId.orEmpty()
            )
        } catch (t: Throwable) {
            Log.error("HuluExtractor", t, "[extractExtensionHulu] failed: %s", t)
            AdExtensionHulu()
        }
    }

    override fun extractExtension(ad: Ad): AdExtensionHulu {
        return try {
            val codeEntry = ad.findXmlTagInExtensions { tag ->
                tag.hasAttribute("name", "hulu_ccr")
            }

            // The tag text holds "key=value" entries separated by ';'; entries with an empty key or value are dropped
            val ccrMeasurement = codeEntry
                ?.text
                ?.value
                ?.split(";")
                ?.map { it.splitToPair("=") }
                ?.filter { pair -> pair.first.isNotEmpty() && pair.second.isNotEmpty() }
                ?.toMap()

            // This is null only when no tag or no tag text is found. A tag whose entries are all
            // dropped still gives an empty map, and so an extension of empty strings. If a key
            // repeats, toMap keeps the last value, so "campaignId=1;campaignId=2" gives "2".
            if (ccrMeasurement != null) {
                AdExtensionHulu(
                    campaignName = ccrMeasurement["campaignName"].orEmpty(),
                    campaignId = ccrMeasurement["campaignId"].orEmpty(),
                    placementName = ccrMeasurement["placementName"].orEmpty(),
                    placementId = ccrMeasurement["placementId"].orEmpty(),
                    creativeName = ccrMeasurement["creativeName"].orEmpty(),
                    creativeId = ccrMeasurement["creativeId"].orEmpty(),
                    networkId = ccrMeasurement["networkId"].orEmpty()
                )
            } else {
                Log.trace("HuluExtractor", "[extractExtensionHulu] rejected (ccrMeasurement is null)")
                AdExtensionHulu()
            }
        } catch (t: Throwable) {
            Log.error("HuluExtractor", t, "[extractExtensionHulu] failed: %s", t)
            AdExtensionHulu()
        }
    }
}
