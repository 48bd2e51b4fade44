/*
 * Builds an AdExtensionMoat for an Ad from Moat verification parameters stored as JSON. The JSON
 * comes from the VerificationParameters child of a Verification tag with vendor moat or, if that
 * is missing, from the first adVerifications entry whose vendor contains "moat". Gson decodes it
 * into the extension's fields. If no JSON is found, only the reid query parameter of the
 * moat_callback tag's URL is used. Any thrown error, including a malformed URL or malformed JSON,
 * yields an empty extension, and the AdData path always returns an empty one.
 */
package com.cylara.cpc.player.bionic.ads.model.extension.extractor

import com.google.gson.Gson
import com.cylara.cpc.player.ads.extension.AdExtensionMoat
import com.cylara.cpc.player.bionic.ads.model.Ad
import com.sky.core.player.addon.common.ads.AdData
import logging.Log
import net.parseQuery
import java.net.URL

/**
 * The injected Gson is used only to decode the verification JSON into MoatVerificationParameters.
 */
class MoatExtractor(private val gson: Gson) : AdExtensionExtractor<AdExtensionMoat> {

    override fun extractAdDataExtension(ad: AdData): AdExtensionMoat {
        return AdExtensionMoat()
    }

    override fun extractExtension(ad: Ad): AdExtensionMoat {
        return try {
            // A non-null result means JSON text was found and decoded. Any of its fields may still
            // be null, hence the orEmpty on every field below.
            val moatVerificationParameters = extractMoatVerificationParameters(ad)
            if (moatVerificationParameters != null) {
                AdExtensionMoat(
                    moatClientLevel1 = moatVerificationParameters.moatClientLevel1.orEmpty(),
                    moatClientLevel2 = moatVerificationParameters.moatClientLevel2.orEmpty(),
                    moatClientLevel3 = moatVerificationParameters.moatClientLevel3.orEmpty(),
                    moatClientLevel4 = moatVerificationParameters.moatClientLevel4.orEmpty(),
                    zMoatFWNID = moatVerificationParameters.zMoatFWNID.orEmpty(),
                    zMoatAFWNID = moatVerificationParameters.zMoatAFWNID.orEmpty(),
                    zMoatIO = moatVerificationParameters.zMoatIO.orEmpty(),
                    zMoatEIO = moatVerificationParameters.zMoatEIO.orEmpty(),
                    zMoatAUID = moatVerificationParameters.zMoatAUID.orEmpty(),
                    zMoatSEID = moatVerificationParameters.zMoatSEID.orEmpty(),
                    zMoatSite = moatVerificationParameters.zMoatSite.orEmpty(),
                    zMoatSection = moatVerificationParameters.zMoatSection.orEmpty(),
                    zMoatASID = moatVerificationParameters.zMoatASID.orEmpty(),
                    zMoatASCID = moatVerificationParameters.zMoatASCID.orEmpty(),
                    zMoatRID = moatVerificationParameters.zMoatRID.orEmpty(),
                    zMoatDUR = moatVerificationParameters.zMoatDUR.orEmpty(),
                    zMoatTPC = moatVerificationParameters.zMoatTPC.orEmpty(),
                    zMoatFWPT = moatVerificationParameters.zMoatFWPT.orEmpty(),
                    zMoatProfile = moatVerificationParameters.zMoatProfile.orEmpty(),
                    zMoatCPX = moatVerificationParameters.zMoatCPX.orEmpty(),
                    zMoatTID = moatVerificationParameters.zMoatTID.orEmpty(),
                    zMoatEventCallbackURL = moatVerificationParameters.zMoatEventCallbackURL.orEmpty()
                )
            } else {
                // Without verification parameters, fall back to the "reid" query parameter of the callback URL
                val codeEntry = ad.findXmlTagInExtensions { tag ->
                    tag.hasAttribute("name", "moat_callback")
                }

                val callbackURLStr = codeEntry?.text?.value
                // The URL constructor throws for a malformed string, and the catch below turns
                // that into an empty extension.
                val callbackURL = callbackURLStr?.let { URL(it) }
                // Only the reid entry is kept and stored as zMoatRID. Every other field stays at
                // its default.
                val reid = callbackURL?.let { it.parseQuery()["reid"] }

                if (reid != null) {
                    Log.verbose("MoatExtractor", "[extractExtensionMoat] reid: %s", reid)
                    AdExtensionMoat(zMoatRID = reid)
                } else {
                    AdExtensionMoat()
                }
            }
        } catch (t: Throwable) {
            // Catching Throwable here also covers errors from extractMoatVerificationParameters,
            // which has no catch of its own, so any failure discards partial results.
            Log.error("MoatExtractor", t, "[extractExtensionMoat] failed: %s", t)
            AdExtensionMoat()
        }
    }

    /**
     * The XML tag is checked first and the adVerifications list second, so XML text wins when both
     * exist. The method returns null only when neither source yields text. The two trace logs for
     * missing tags are warnings only and do not stop the fallback to adVerifications.
     */
    private fun extractMoatVerificationParameters(ad: Ad): MoatVerificationParameters? {

        val tagVerification = ad.findXmlTagInExtensions { tag ->
            tag.tagName == "Verification" && tag.hasAttributeValue("vendor", "moat")
        }
        if (tagVerification == null) {
            Log.trace("MoatExtractor", "[extractExtensionMoat] warning (tagVerification is null)")
        }
        val tagVerificationParameters = tagVerification?.findChild { tag ->
            tag.tagName == "VerificationParameters"
        }
        if (tagVerificationParameters == null) {
            Log.trace("MoatExtractor", "[extractExtensionMoat] warning (tagVerificationParameters is null)")
        }

        // The fallback matches any vendor string containing "moat", not only one equal to it.
        val moatJsonText =
            tagVerificationParameters?.text?.value ?: ad.adVerifications?.firstOrNull {
                it.vendor?.contains("moat") == true
            }?.verificationParameters
        if (moatJsonText == null) {
            Log.trace("MoatExtractor", "[extractExtensionMoat] rejected (verificationParameters is null)")
            return null
        }

        // Malformed JSON throws here and reaches the catch in extractExtension.
        val moatVerificationParameters = gson.fromJson(
            moatJsonText,
            MoatVerificationParameters::class.java
        )
        Log.verbose(
            "MoatExtractor", "[extractMoatVerificationParameters] moatJsonText: %s,\n    " +
                    "moatVerificationParameters: %s", moatJsonText, moatVerificationParameters
        )
        return moatVerificationParameters
    }
}
