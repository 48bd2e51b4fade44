/*
 * Gson model for a user's watch history, live watches and favorites; Gson leaves a list null when
 * its key is absent.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class UserInteractionsData(
    @SerializedName("userWatches")
    val userWatches: List<UserWatch>?,
    @SerializedName("userLiveWatches")
    val userLiveWatches: List<UserLiveWatch>?,
    @SerializedName("userFavorites")
    val userFavorites: List<UserFavorite>?
)
