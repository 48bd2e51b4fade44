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
) : BffInstance() {
    // Written out as the data class would generate it: Kotlin 2.1's IR generator fails to find
    // PlayerData2's generated hashCode from here (both extend the Java BffInstance).
    override fun hashCode(): Int = (player?.hashCode() ?: 0) * 31 + (endCard?.hashCode() ?: 0)
}
