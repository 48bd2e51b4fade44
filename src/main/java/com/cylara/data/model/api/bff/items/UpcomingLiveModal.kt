/*
 * Holds an upcoming live event's modal as Gson reads it from the analytics, component, data, meta
 * and treatments keys.
 */
package com.cylara.data.model.api.bff.items

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.Meta

import java.io.Serializable

/**
 * Every field defaults to null and may be omitted.
 */
data class UpcomingLiveModal(
    @SerializedName("analytics")
    val analytics: UpcomingLiveModalAnalytics? = null,
    @SerializedName("component")
    val component: String? = null,
    @SerializedName("data")
    val data: UpcomingLiveModalData? = null,
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("treatments")
    val treatments: List<String>? = null
) : Serializable
