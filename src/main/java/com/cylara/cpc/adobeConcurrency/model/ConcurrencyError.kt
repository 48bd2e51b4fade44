/*
 * Gson model for the "associatedAdvice" array of ErrorItem entries; the list is null when it is
 * not set.
 */
package com.cylara.cpc.adobeConcurrency.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConcurrencyError(
    @SerializedName("associatedAdvice")
    val associateList: List<ErrorItem>? = null
) : Serializable
