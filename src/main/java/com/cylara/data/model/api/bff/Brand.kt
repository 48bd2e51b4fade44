package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The brand block inside the BFF analytics objects; the screens read its title.
 */
data class Brand(
    @SerializedName("title")
    var title: String? = null
) : Serializable
