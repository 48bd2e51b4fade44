/*
 * Gson model for one associatedAdvice entry, holding its type, message, ruleName and attribute
 * strings; it is Serializable like ConcurrencyError.
 */
package com.cylara.cpc.adobeConcurrency.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorItem(
    @SerializedName("type")
    val type: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("ruleName")
    val ruleName: String,
    @SerializedName("attribute")
    val attribute: String
) : Serializable
