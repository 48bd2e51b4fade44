/*
 * Holds a flat set of string key/value pairs that Moshi maps to and from JSON. Each property is
 * bound through @Json to a key spelled the same way, including the underscore-prefixed ones. No
 * logic runs here, and every value passes through as text.
 */
package com.solroria.androidadinsertion.model.vam

import com.squareup.moshi.Json

/**
 * Every property is a non-null String with no default, so with Moshi's Kotlin adapters a JSON
 * object that lacks any of these keys, or holds null for one, fails to parse.
 */
data class VAMKeyValues(
    @Json(name = "am_abrspec") val am_abrspec: String,
    @Json(name = "am_appv") val am_appv: String,
    @Json(name = "am_buildv") val am_buildv: String,
    @Json(name = "am_cdn") val am_cdn: String,
    @Json(name = "am_extmp") val am_extmp: String,
    @Json(name = "am_playerprofile") val am_playerprofile: String,
    @Json(name = "am_playerv") val am_playerv: String,
    @Json(name = "am_sdkv") val am_sdkv: String,
    @Json(name = "am_subtype") val am_subtype: String,
    @Json(name = "bundle_id") val bundle_id: String,
    @Json(name = "ltlg") val ltlg: String,
    @Json(name = "npa") val npa: String,
    @Json(name = "uoo") val uoo: String,
    @Json(name = "_fw_ae") val _fw_ae: String,
    @Json(name = "_fw_coppa") val _fw_coppa: String,
    @Json(name = "_fw_did") val _fw_did: String,
    @Json(name = "_fw_h_referer") val _fw_h_referer: String,
    @Json(name = "_fw_h_user_agent") val _fw_h_user_agent: String,
    @Json(name = "_fw_player_height") val _fw_player_height: String,
    @Json(name = "_fw_player_width") val _fw_player_width: String,
    @Json(name = "_fw_vcid2") val _fw_vcid2: String,
    @Json(name = "_fw_zipcode") val _fw_zipcode: String
)
