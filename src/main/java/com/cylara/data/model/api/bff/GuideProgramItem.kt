/*
 * This model wraps one guide program's data and marks it as airing now.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class GuideProgramItem(
    @SerializedName("data")
    val data: GuideProgramData? = null,
) : Item() {
    /**
     * This is true when the item carries the "onNow" treatment.
     */
    val isPlayingNow: Boolean
        get() = hasTreatment("onNow")

    override fun canEqual(other: Any): Boolean {
        return other is GuideProgramItem
    }
}
