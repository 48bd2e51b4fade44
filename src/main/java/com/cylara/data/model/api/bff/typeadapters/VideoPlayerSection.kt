/*
 * Gson-mapped BffSection holding one nullable VideoPlayerDataWrapper, read from the "data" key.
 */
package com.cylara.data.model.api.bff.typeadapters

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.BffSection

data class VideoPlayerSection(
    @SerializedName("data")
    val data: VideoPlayerDataWrapper?
) : BffSection()
