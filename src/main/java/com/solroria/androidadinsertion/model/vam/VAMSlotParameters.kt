/*
 * Holds slot parameters as strings, mapped by Moshi from JSON keys.
 */
package com.solroria.androidadinsertion.model.vam

import com.squareup.moshi.Json

/**
 * The JSON key cpsq binds to the property cpqs, so callers use cpqs. Every field is a required
 * non-null String.
 */
data class VAMSlotParameters(
    @Json(name = "cpsq") val cpqs: String,
    @Json(name = "h") val h: String,
    @Json(name = "maxd") val maxd: String,
    @Json(name = "mind") val mind: String,
    @Json(name = "ptgt") val ptgt: String,
    @Json(name = "slau") val slau: String,
    @Json(name = "slid") val slid: String,
    @Json(name = "tpos") val tpos: String,
    @Json(name = "w") val w: String
)
