package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The title artwork of a page: the image path the image service resizes.
 */
data class TitleArt(@SerializedName("path") val path: String? = null) : Serializable
