/*
 * Wraps an optional end card item read from "endCard", and is Java Serializable.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EndCard(
    @SerializedName("endCard")
    val endCardItem: EndCardItem? = null,
): Serializable
