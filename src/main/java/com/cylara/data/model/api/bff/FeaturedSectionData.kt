package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data block of the featuredSection query: the page's featured section.
 */
data class FeaturedSectionData(@SerializedName("featuredSection") val data: BffSection?) : Serializable
