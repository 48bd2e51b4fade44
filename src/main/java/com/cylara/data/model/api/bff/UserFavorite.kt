package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

/**
 * One favorite title of the user, as the userInteractions query gives it.
 */
data class UserFavorite(
    @SerializedName("created")
    val created: String?,
    @SerializedName("titleId")
    val titleId: String?,
    @SerializedName("urlAlias")
    val urlAlias: String?
)
