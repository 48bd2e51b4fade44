package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// ValsaLioItem is what you get when you use the valsaLio section and mode
data class ValsaLioItem (
    @SerializedName("groupId") val groupId: String? = null,
    @SerializedName("item") val item: Item? = null
) : Serializable
