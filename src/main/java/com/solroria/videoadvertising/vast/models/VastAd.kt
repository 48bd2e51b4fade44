/*
 * Models one Ad element. The constructor reads the id, sequence, conditionalAd and adType
 * attributes. Every other field starts null, empty or Undetermined until a parser fills it from
 * child elements. Elements and Attributes hold the exact tag and attribute names to match.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastAd(attributeList: HashMap<String, String>) {

    var adSystem: VastAdSystem? = null
    var adTitle: String? = null
    var advertiser: VastAdvertiser? = null
    var pricing: VastPricing? = null
    var surveys = arrayOf<VastSurvey>()
    var adCategories = arrayOf<VastAdCategory>()
    var blockedAdCategories: VastBlockedAdCategories? = null
    var expires: Int? = null
    var viewableImpression: VastViewableImpression? = null
    var wrapper: VastWrapper? = null
    var description: String? = null

    /**
     * Stays Undetermined until something sets it to Inline or Wrapper.
     */
    var type = Type.Undetermined
    val id: String
    val sequence: Int?
    val conditionalAd: Boolean?
    var adServingId: String = ""
    val adType: AdType
    var impressions = arrayOf<VastImpression>()
    var adVerifications = arrayOf<VastAdVerification>()
    var errors = arrayOf<String>()
    var creatives = arrayOf<VastCreative>()
    var extensions = arrayOf<VastExtension>()


    enum class Type {
        Inline,
        Wrapper,
        Undetermined
    }

    enum class AdType {
        Video,
        Audio,
        Hybrid;

        companion object {
            /**
             * Matching is exact and case-sensitive. Null, "video", "Audio" or any other value
             * gives Video.
             */
            fun fromString(str: String?): AdType {
                return when (str) {
                    "hybrid" -> Hybrid
                    "audio" -> Audio
                    else -> Video
                }
            }
        }
    }

    enum class Elements(val elementName: String) {
        Ad("Ad"),
        InLine("InLine"),
        AdTitle("AdTitle"),
        AdServingId("AdServingId"),
        Description("Description"),
        Error("Error"),
        AdVerifications("AdVerifications"),
        Creatives("Creatives"),
        Extensions("Extensions"),
        Expires("Expires");
    }

    enum class Attributes(val key: String) {
        Id("id"),
        Sequence("sequence"),
        ConditionalAd("conditionalAd"),
        AdType("adType");
    }

    init {
        this.id = attributeList[Attributes.Id.key] ?: ""
        // "2" gives 2. A non-numeric value such as "1a" makes Integer.parseInt throw
        // NumberFormatException, and construction fails.
        this.sequence = when(attributeList[Attributes.Sequence.key]) {
            null -> null
            else -> Integer.parseInt(attributeList[Attributes.Sequence.key])
        }
        // toBoolean gives true only for "true" in any letter case, so "yes" or "1" give false.
        // Only a missing attribute gives null.
        this.conditionalAd = when(attributeList[Attributes.ConditionalAd.key]) {
            null -> null
            else -> (attributeList[Attributes.ConditionalAd.key] as String).toBoolean()
        }
        this.adType = AdType.fromString(attributeList[Attributes.AdType.key])
    }
}
