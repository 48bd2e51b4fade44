/*
 * Models a VAST creative. Its id, ad id, sequence and API framework are read from the attribute
 * map at construction. Later, the mutable fields receive at most one each of linear, companion and
 * non-linear content, plus any creative extensions. It also declares the VastTrackable and
 * VastClick interfaces that the companion models implement.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastCreative(attributeList: HashMap<String, String>) {
    val id: String? = attributeList[Attributes.Id.key]
    val adId: String? = attributeList[Attributes.AdId.key]
    /**
     * A non-numeric sequence makes toInt throw, while a missing one stays null.
     */
    val sequence: Int? = attributeList[Attributes.Sequence.key]?.toInt()
    val apiFramework: String? = attributeList[Attributes.ApiFramework.key]

    // Optional values
    var universalAdId: VastUniversalAdId? = null
    var linear: VastLinearCreative? = null
    var companionAds: VastCompanionAds? = null
    var nonLinearAds: VastNonLinearAdsCreative? = null
    var creativeExtensions =
        emptyArray<VastCreativeExtension>()

    enum class Elements(val elementName: String) {
        Creative("Creative"),
        CreativeExtensions("CreativeExtensions"),
        NonLinearAds("NonLinearAds")
    }

    enum class CreativeTypes(val creativeType: String) {
        Linear("linear"),
        NonLinear("nonlinear"),
        Companion("companion")
    }

    enum class VastBeaconTypes(val type: String) {
        Impression("impression"),
        Error("error"),
        Click("click")
    }

    enum class Attributes(val key: String) {
        Id("id"),
        AdId("adId"),
        Sequence("sequence"),
        ApiFramework("apiFramework")
    }

    /**
     * Implemented by models that carry both tracking events and click entries, such as
     * VastCompanionCreative.
     */
    interface VastTrackable {
        var trackingEvents: Array<VastTrackingEvent>
        var clicks: Array<VastClick>
    }

    interface VastClick {
        var url: String?
        val id: String?
    }
}
