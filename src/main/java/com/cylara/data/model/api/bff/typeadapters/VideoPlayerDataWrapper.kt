package com.cylara.data.model.api.bff.typeadapters

import app.player3.PlayerData2
import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.BffEndCard
import com.cylara.data.model.api.bff.BffInstance

/**
 * Gson fills this from the "player" and "endCard" keys; either is left null when its key is
 * missing.
 */
data class VideoPlayerDataWrapper(
    @SerializedName("player")
    val player: PlayerData2?,
    @SerializedName("endCard")
    val endCard: BffEndCard?
) : BffInstance()
