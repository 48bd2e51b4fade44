package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tab of a grouped continuous-scroll section: its id and title, and the lazy query that jumps
 * the list to the group's items.
 */
data class ContentGroup(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("jumpToGroup") val jumpToGroup: LazyComponent? = null
) : Serializable
