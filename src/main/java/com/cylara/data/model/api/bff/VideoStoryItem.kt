/*
 * Gson-mapped Notifiable item whose "data" key fills videoStoryTile. Equality accepts only
 * VideoStoryItem instances.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class VideoStoryItem(
    @SerializedName("data")
    val videoStoryTile: VideoStoryTile? = null
) : Item(), Notifiable {

    override fun canEqual(other: Any?): Boolean {
        return other is VideoStoryItem
    }
}
