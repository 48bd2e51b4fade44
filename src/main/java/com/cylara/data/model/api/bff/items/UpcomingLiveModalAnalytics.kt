/*
 * Carries the analytics values of an upcoming live modal: its type, name, dismiss text, program
 * title and brand.
 */
package com.cylara.data.model.api.bff.items

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.Brand

import java.io.Serializable

/**
 * Every field is optional and defaults to null.
 */
data class UpcomingLiveModalAnalytics(
    @SerializedName("modalType")
    val modalType: String? = null,
    @SerializedName("modalName")
    val modalName: String? = null,
    @SerializedName("dismissText")
    val dismissText: String? = null,
    @SerializedName("programTitle")
    val programTitle: String? = null,
    @SerializedName("brand")
    val brand: Brand? = null
) : Serializable
