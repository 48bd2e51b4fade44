package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class BffResponseForUserInteractions(
    @SerializedName("data") val data: UserInteractionsData?,
) {
    /**
     * The printed name is the class name.
     */
    override fun toString(): String = "BffResponseForUserInteractions(data=$data)"
}
