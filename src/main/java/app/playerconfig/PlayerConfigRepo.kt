/*
 * Player config store with the same two reads as PlayerConfigProvider, without extending it, plus
 * saving a JsonObject.
 */
package app.playerconfig

import com.google.gson.JsonObject
import com.cylara.android.player_config.model.PlayerConfig

import io.reactivex.Single

interface PlayerConfigRepo {
    fun getPlayerConfig(): Single<PlayerConfig>
    fun getRawPlayerConfig(): Single<String>
    fun savePlayerConfig(playerConfig: JsonObject)
}
