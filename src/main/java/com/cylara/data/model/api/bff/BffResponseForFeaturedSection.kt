/*
 * Gson maps the top-level "data" field to featured section data, which may be null.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class BffResponseForFeaturedSection(@SerializedName("data") val data: FeaturedSectionData?)
