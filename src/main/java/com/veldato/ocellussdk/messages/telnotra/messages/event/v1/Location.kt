/*
 * Location holds geographic and network data for an event, with every field nullable and null by
 * default, so any subset can be filled in. Gson leaves null fields out by default, and dma is a
 * UInt, for which GsonMapper registers adapters.
 */
package com.veldato.ocellussdk.messages.telnotra.messages.event.v1

import com.google.gson.annotations.SerializedName

class Location(
    var city: String? = null,
    var country: String? = null,
    var isp: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    @SerializedName("geo_h3_02")
    var geoH302: String? = null,
    @SerializedName("geo_h3_15")
    var geoH315: String? = null,
    var asn: String? = null,
    @SerializedName("geo_sync")
    var geoSync: Boolean? = null,
    var continent: String? = null,
    @SerializedName("sub_div_1")
    var subDiv1: String? = null,
    var dma: UInt? = null,
    @SerializedName("geo_connection_type")
    var geoConnectionType: GeoConnectionType? = null
) {

    /**
     * Because the property is nullable, an absent connection type stays distinct from
     * GEO_CONNECTION_TYPE_UNSPECIFIED.
     */
    enum class GeoConnectionType {
        GEO_CONNECTION_TYPE_UNSPECIFIED,
        GEO_CONNECTION_TYPE_CABLE_DSL,
        GEO_CONNECTION_TYPE_CELLULAR,
        GEO_CONNECTION_TYPE_CORPORATE,
        GEO_CONNECTION_TYPE_DIALUP
    }
}
