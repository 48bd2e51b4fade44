/*
 * Holds a flat set of optional string values that Gson fills from JSON, one property per key named
 * in each @SerializedName.
 */
package com.cylara.cpc.player.bionic.ads.model.extension.extractor

import com.google.gson.annotations.SerializedName

data class MoatVerificationParameters(
    @SerializedName("moatClientLevel1")
    val moatClientLevel1: String? = null,

    @SerializedName("moatClientLevel2")
    val moatClientLevel2: String? = null,

    @SerializedName("moatClientLevel3")
    val moatClientLevel3: String? = null,

    @SerializedName("moatClientLevel4")
    val moatClientLevel4: String? = null,

    @SerializedName("zMoatFWNID")
    val zMoatFWNID: String? = null,

    @SerializedName("zMoatAFWNID")
    val zMoatAFWNID: String? = null,

    @SerializedName("zMoatIO")
    val zMoatIO: String? = null,

    @SerializedName("zMoatEIO")
    val zMoatEIO: String? = null,

    @SerializedName("zMoatAUID")
    val zMoatAUID: String? = null,

    @SerializedName("zMoatSEID")
    val zMoatSEID: String? = null,

    @SerializedName("zMoatSite")
    val zMoatSite: String? = null,

    @SerializedName("zMoatSection")
    val zMoatSection: String? = null,

    @SerializedName("zMoatASID")
    val zMoatASID: String? = null,

    @SerializedName("zMoatASCID")
    val zMoatASCID: String? = null,

    @SerializedName("zMoatRID")
    val zMoatRID: String? = null,

    @SerializedName("zMoatDUR")
    val zMoatDUR: String? = null,

    @SerializedName("zMoatTPC")
    val zMoatTPC: String? = null,

    @SerializedName("zMoatFWPT")
    val zMoatFWPT: String? = null,

    @SerializedName("zMoatProfile")
    val zMoatProfile: String? = null,

    @SerializedName("zMoatCPX")
    val zMoatCPX: String? = null,

    @SerializedName("zMoatTID")
    val zMoatTID: String? = null,

    @SerializedName("zMoatEventCallbackURL")
    val zMoatEventCallbackURL: String? = null
)
