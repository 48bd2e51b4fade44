package com.cylara.logic.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps these keys verbatim, including spaces; every field stays null when the key is absent.
 */
data class DarkModalData(
    // the name of this property should match the name used in the response from the API
    @SerializedName("Header") val header: String? = null,
    @SerializedName("Copy Line 1") val copyLine1: String? = null,
    @SerializedName("Copy Line 2") val copyLine2: String? = null,
    @SerializedName("Copy Line 3") val copyLine3: String? = null,
)
