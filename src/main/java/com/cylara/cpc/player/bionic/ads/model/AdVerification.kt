/*
 * Holds one ad verification entry read by Gson, with each property mapped to the JSON key of the
 * same name. Every field is nullable and defaults to null.
 */
package com.cylara.cpc.player.bionic.ads.model

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class AdVerification(
    @SerializedName("executableResource")
    val executableResource: JsonArray? = null,
    @SerializedName("javaScriptResource")
    val javaScriptResource: List<JavaScriptResource>? = null,
    @SerializedName("trackingEvents")
    val trackingEvents: List<VerificationTrackingEvent>? = null,
    @SerializedName("vendor")
    val vendor: String? = null,
    @SerializedName("verificationParameters")
    val verificationParameters: String? = null

)
