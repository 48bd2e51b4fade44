/*
 * Holds one JavaScript resource reference as Gson maps it from JSON, with every field optional.
 */
package com.cylara.cpc.player.bionic.ads.model

import com.google.gson.annotations.SerializedName

data class JavaScriptResource(
    @SerializedName("apiFramework") val apiFramework: String? = null,
    @SerializedName("browserOptional") val browserOptional: String? = null,
    @SerializedName("uri") val uri: String? = null
)
