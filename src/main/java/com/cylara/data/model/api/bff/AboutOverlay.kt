/*
 * Gson-mapped item holding optional about-overlay data; canEqual limits equality checks to
 * AboutOverlay instances.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class AboutOverlay (
        @SerializedName("data" ) val data : AboutOverlayData? = null
) : Item() {
    override fun canEqual(other: Any?): Boolean {
        return other is AboutOverlay
    }

}
