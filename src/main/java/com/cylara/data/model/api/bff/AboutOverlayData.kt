/*
 * Gson-mapped BFF model whose JSON "content" key fills label; equality accepts only
 * AboutOverlayData instances.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class AboutOverlayData(
    @SerializedName("content")
    val label: DescriptionSection? = null
) : BffInstance() {

    override fun canEqual(other: Any): Boolean {
        return other is AboutOverlayData
    }
}
