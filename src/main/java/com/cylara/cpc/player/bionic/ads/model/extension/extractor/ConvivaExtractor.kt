/*
 * Builds an AdExtensionConviva from either of two ad sources. One is the convivaAdInsights object
 * already attached to an AdData; the other is a JSON string inside a named XML extension of an Ad,
 * which the injected Gson parses into ConvivaAdInsights. Both paths pass the same eighteen fields
 * in the same order and turn nulls into empty strings. Each returns the no-argument
 * AdExtensionConviva() when its source is missing or anything in it throws.
 */
package com.cylara.cpc.player.bionic.ads.model.extension.extractor

import app.logging.Log2
import com.google.gson.Gson
import com.cylara.cpc.player.ads.extension.AdExtensionConviva
import com.cylara.cpc.player.bionic.ads.model.Ad
import com.sky.core.player.addon.common.ads.AdData

internal class ConvivaExtractor(
    private val gson: Gson
) : AdExtensionExtractor<AdExtensionConviva> {
    override fun extractAdDataExtension(ad: AdData): AdExtensionConviva {
        // A null convivaAdInsights returns the default before the try, so ads with no Conviva data
        // log nothing.
        val convivaMetadata = ad.convivaAdInsights ?: return AdExtensionConviva()
        return try {
            // Missing fields become empty strings, as in extractExtension.
            AdExtensionConviva(
                convivaMetadata.id.orEmpty(),
                convivaMetadata.position.orEmpty(),
                convivaMetadata.mediaFileApiFramework.orEmpty(),
                convivaMetadata.sequence.orEmpty(),
                convivaMetadata.creativeId.orEmpty(),
                convivaMetadata.creativeName.orEmpty(),
                convivaMetadata.breakId.orEmpty(),
                convivaMetadata.advertiser.orEmpty(),
                convivaMetadata.advertiserCategory.orEmpty(),
                convivaMetadata.advertiserId.orEmpty(),
                convivaMetadata.campaignName.orEmpty(),
                convivaMetadata.sitesection.orEmpty(),
                convivaMetadata.vcid2.orEmpty(),
                convivaMetadata.prof.orEmpty(),
                convivaMetadata.csid.orEmpty(),
                convivaMetadata.adNetworkID.orEmpty(),
                convivaMetadata.renditionId.orEmpty(),
                convivaMetadata.duration.orEmpty()
            )
        } catch (e: Throwable) {
            Log2.error("ConvivaMapper", e, "[extractConviva] failed: %s", e)
            AdExtensionConviva()
        }
    }

    override fun extractExtension(ad: Ad): AdExtensionConviva {
        return try {
            // A missing tag, content or text becomes an empty string rather than null, and that
            // string goes straight to Gson.
            val convivaJsonText = ad.findXmlTagInExtensions { it.hasAttribute("name", "Conviva Ad Insights") }?.content()?.text().orEmpty()
            // Gson returns null for empty input, so an ad without the Conviva Ad Insights
            // extension ends with an all-null ConvivaAdInsights here. Malformed JSON throws
            // instead and is caught below.
            val convivaAdInsights = gson.fromJson(convivaJsonText, ConvivaAdInsights::class.java) ?: ConvivaAdInsights()
            Log2.verbose("ConvivaMapper", "[extractConviva] convivaJsonText: %s,\n    convivaAdInsights: %s", convivaJsonText, convivaAdInsights)
            // The arguments are positional, so their order has to match AdExtensionConviva's
            // constructor and the list in extractAdDataExtension.
            AdExtensionConviva(
                convivaAdInsights.id.orEmpty(),
                convivaAdInsights.position.orEmpty(),
                convivaAdInsights.mediaFileApiFramework.orEmpty(),
                convivaAdInsights.sequence.orEmpty(),
                convivaAdInsights.creativeId.orEmpty(),
                convivaAdInsights.creativeName.orEmpty(),
                convivaAdInsights.breakId.orEmpty(),
                convivaAdInsights.advertiser.orEmpty(),
                convivaAdInsights.advertiserCategory.orEmpty(),
                convivaAdInsights.advertiserId.orEmpty(),
                convivaAdInsights.campaignName.orEmpty(),
                convivaAdInsights.sitesection.orEmpty(),
                convivaAdInsights.vcid2.orEmpty(),
                convivaAdInsights.prof.orEmpty(),
                convivaAdInsights.csid.orEmpty(),
                convivaAdInsights.adNetworkID.orEmpty(),
                convivaAdInsights.renditionID.orEmpty(),
                convivaAdInsights.duration.orEmpty()
            )
        } catch (e: Throwable) {
            // Any parse or mapping failure is logged under the same ConvivaMapper tag as the
            // AdData path and yields the default extension.
            Log2.error("ConvivaMapper", e, "[extractConviva] failed: %s", e)
            AdExtensionConviva()
        }
    }
}
