/*
 * Item types read from JSON, where both "Not set" and "null" map to NOT_SET.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

enum class ItemType(val type: String) {
    @SerializedName("SLE")
    SLE("SLE"),
    @SerializedName("FER")
    FER("FER"),
    @SerializedName(value = "Not set", alternate = ["null"])
    NOT_SET("Not Set")
}
