/*
 * Reads a Comscore measurement value from an ad's XML extensions and wraps it in
 * AdExtensionComscore. A missing value or any thrown Throwable falls back to the no-argument
 * AdExtensionComscore().
 */
package com.cylara.cpc.player.bionic.ads.model.extension.extractor

import app.logging.Log2
import com.cylara.cpc.player.ads.extension.AdExtensionComscore
import com.cylara.cpc.player.bionic.ads.model.Ad
import com.sky.core.player.addon.common.ads.AdData

internal class ComscoreExtractor : AdExtensionExtractor<AdExtensionComscore> {
    override fun extractAdDataExtension(ad: AdData): AdExtensionComscore {
        //TODO Check what is data in AdData for ccrMeasurement?
        return AdExtensionComscore()
    }

    override fun extractExtension(ad: Ad): AdExtensionComscore {
        return try {
            // The safe calls mean a missing matching tag, missing content or missing text all end
            // as null rather than throwing.
            val ccrMeasurement = ad.findXmlTagInExtensions { it.hasAttribute("name", "ccr_measurement") }?.content()?.text()
            when (ccrMeasurement) {
                // A null result is only traced, not treated as an error, and still yields the
                // default extension.
                null -> {
                    Log2.trace("ComscoreExtractor", "[extractExtensionComscore] rejected (ccrMeasurement is null)")

                    AdExtensionComscore()
                }

                else -> {
                    AdExtensionComscore(ccrMeasurement)
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable keeps the extraction from propagating failures: it logs them and
            // returns the same default as the null case.
            Log2.error("ComscoreExtractor", e, "[extractExtensionComscore] failed: %s", e)
            AdExtensionComscore()
        }
    }
}
