/*
 * An ad-start event payload. Gson takes the field names from SerializedName where it is given, and
 * otherwise from the property names, as with advertiser, csid, position, sequence and vcid2. Every
 * property has a default, so an empty constructor call works.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

import com.google.gson.annotations.SerializedName

class AdStarted(
    @SerializedName("ad_id") var adId: String? = null,
    var advertiser: String? = null,
    @SerializedName("advertiser_id") var advertiserId: String? = null,
    @SerializedName("advertiser_category") var advertiserCategory: String? = null,
    @SerializedName("ad_server_caid") var adServerCaid: String? = null,
    @SerializedName("ad_system") var adSystem: String? = null,
    @SerializedName("ad_stitcher") var adStitcher: String? = null,
    @SerializedName("ad_technology_type") var adTechnologyType: AdTechnologyType? = AdTechnologyType.AD_TECHNOLOGY_TYPE_UNSPECIFIED,
    @SerializedName("am_abtest_id") var amAbtestId: String? = null,
    @SerializedName("api_framework") var apiFramework: String? = null,
    @SerializedName("bootstrap_url") var bootstrapUrl: String? = null,
    @SerializedName("break_id") var breakId: String? = null,
    @SerializedName("campaign_name") var campaignName: String? = null,
    @SerializedName("coppa_applies") var coppaApplies: Boolean? = null,
    @SerializedName("creative_id") var creativeId: String? = null,
    @SerializedName("creative_name") var creativeName: String? = null,
    var csid: String? = null,
    var position: Position = Position.POSITION_UNSPECIFIED,
    var sequence: Int? = null,
    var vcid2: String? = null
) {

    /**
     * Gson writes these by constant name, for example AD_TECHNOLOGY_TYPE_SSAI. adTechnologyType is
     * nullable, yet it defaults to the UNSPECIFIED value.
     */
    enum class AdTechnologyType {
        AD_TECHNOLOGY_TYPE_UNSPECIFIED,
        AD_TECHNOLOGY_TYPE_CSAI,
        AD_TECHNOLOGY_TYPE_SSAI
    }

    /**
     * Unlike adTechnologyType, position is non-null, so it always holds one of these four values,
     * POSITION_UNSPECIFIED by default.
     */
    enum class Position {
        POSITION_UNSPECIFIED,
        POSITION_PREROLL,
        POSITION_MIDROLL,
        POSITION_POSTROLL
    }
}
