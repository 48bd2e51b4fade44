/*
 * Holds analytics values for an upcoming live tile, with each property read from the JSON key
 * named in its Gson SerializedName annotation. Every property is nullable and defaults to null
 * except isOlympics, which defaults to false, so an instance can be built from only the keys that
 * are present.
 */
package com.cylara.data.model.api.bff.items

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.Brand
import java.io.Serializable

/**
 * Implements java.io.Serializable so instances can be written with Java serialization; a non-null
 * brand must also be serializable, or writing the object fails.
 */
data class UpcomingLiveTileAnalytics(
    @SerializedName("programType")
    val programType: String? = null,
    @SerializedName("adobeVideoResearchTitle")
    val adobeVideoResearchTitle: String? = null,
    @SerializedName("videoBroadcast")
    val videoBroadcast: String? = null,
    @SerializedName("listOfGenres")
    val listOfGenres: List<String>? = null,
    @SerializedName("league")
    val league: String? = null,
    @SerializedName("secondaryGenre")
    val secondaryGenre: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("secondaryTitle")
    val secondaryTitle: String? = null,
    @SerializedName("liveEntitlement")
    val liveEntitlement: String? = null,
    @SerializedName("nielsenChannel")
    val nielsenChannel: String? = null,
    @SerializedName("genre")
    val genre: String? = null,
    @SerializedName("nielsenSfCode")
    val nielsenSfCode: String? = null,
    @SerializedName("sport")
    val sport: String? = null,
    @SerializedName("brand")
    val brand: Brand? = null,
    @SerializedName("nielsenClientId")
    val nielsenClientId: String? = null,
    @SerializedName("isOlympics")
    val isOlympics: Boolean = false
) : Serializable
