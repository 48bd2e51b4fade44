package app.config3

import com.cylara.android.player_config.model.PlayerConfig
import com.google.gson.JsonObject
import io.reactivex.Single

/**
 * Where the player config is read from (PlayerConfigManager.configProvider).
 */
interface PlayerConfigDataSource {
    /** The parsed player config. */
    fun load(): Single<PlayerConfig>

    /** The same config as JSON. */
    fun loadJson(): Single<JsonObject>
}
