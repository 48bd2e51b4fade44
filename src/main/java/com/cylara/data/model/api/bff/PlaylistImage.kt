package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The image of a playlist page: the image path the image service resizes.
 */
data class PlaylistImage(@SerializedName("path") val path: String? = null) : Serializable
