/*
 * Wraps an alternate end-card payload, read from the JSON key data, as an Item subtype.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class EndCardAlternateItem(
    @SerializedName("data")
    val endCardAlternateData: EndCardAlternateData? = null,
) : Item() {
    override fun toString(): String =
        "EndCardAlternateData(endCardAlternateData=$endCardAlternateData, super=${super.toString()})"
}
