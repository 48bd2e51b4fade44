package app.playerconfig

import com.google.gson.JsonObject
import com.cylara.android.player_config.model.PlayerConfig

import uu.u_2

/**
 * Stores the player config and reads it back, either parsed or as the raw stored string.
 */
interface PlayerConfigRepo {
    fun getPlayerConfig(): u_2<PlayerConfig>
    fun getRawPlayerConfig(): u_2<String>
    fun savePlayerConfig(playerConfig: JsonObject)
}
