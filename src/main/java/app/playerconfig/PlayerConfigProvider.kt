/*
 * Read-only source of the player config, as a parsed PlayerConfig or raw string, each as a Single.
 */
package app.playerconfig

import com.cylara.android.player_config.model.PlayerConfig

import io.reactivex.Single

interface PlayerConfigProvider {
    fun getPlayerConfig(): Single<PlayerConfig>
    fun getRawPlayerConfig(): Single<String>
}
