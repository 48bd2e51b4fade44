package app.playerconfig

import com.cylara.android.player_config.model.PlayerConfig

import uu.u_2

/**
 * Read-only source of the player config, parsed or raw.
 */
interface PlayerConfigProvider {
    fun getPlayerConfig(): u_2<PlayerConfig>
    fun getRawPlayerConfig(): u_2<String>
}
