package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class BffResponse2(
    @SerializedName("data") val data: UserInteractionsData?,
) {
    /**
     * The printed name differs from the class name BffResponse2.
     */
    override fun toString(): String = "BffResponseForUserInteractions(data=$data)"
}
