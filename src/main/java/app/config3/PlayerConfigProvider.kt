package app.config3

import app.logging.Log2
import app.playerconfig.PlayerConfigRepo
import app.playerconfig.RemotePlayerConfigSource
import com.cylara.android.player_config.model.PlayerConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import app.playerconfig.PlayerConfigProvider as BundledPlayerConfig

/**
 * Serves the player config from the stored copy while it is fresh, from the remote source when
 * there is no stored copy or it is stale, and from the bundled copy when the remote source fails.
 * A stored copy older than the needs-update timeout is served and refreshed from the remote
 * source in the background.
 */
class PlayerConfigProvider(
    private val localRepo: PlayerConfigRepo,
    private val remoteSource: RemotePlayerConfigSource,
    private val bundled: BundledPlayerConfig,
    private val playerConfigData: PlayerConfigData,
    private val now: () -> Long = System::currentTimeMillis
) : PlayerConfigDataSource {

    private val gson = Gson()

    override fun load(): Single<PlayerConfig> =
        loadJson().map { json -> gson.fromJson(json, PlayerConfig::class.java) }

    override fun loadJson(): Single<JsonObject> =
        localRepo.getRawPlayerConfig()
            .map { raw -> JsonParser.parseString(raw).asJsonObject }
            .flatMap { local ->
                val timestamp = local.get(TIMESTAMP_KEY)?.asLong ?: 0L
                when {
                    isStale(timestamp) -> {
                        Log2.info(TAG, "[loadJson] #playerConfig; stored config is stale")
                        fetchRemote()
                    }
                    needsUpdate(timestamp) -> {
                        Log2.debug(TAG, "[loadJson] #playerConfig; stored config needs update")
                        fetchRemote().subscribe({ }, { })
                        Single.just(local)
                    }
                    else -> Single.just(local)
                }
            }
            .onErrorResumeNext { _: Throwable -> fetchRemote() }

    private fun fetchRemote(): Single<JsonObject> =
        remoteSource.getPlayerConfigJson()
            .doOnSuccess { json -> localRepo.savePlayerConfig(json) }
            .onErrorResumeNext { t: Throwable ->
                Log2.info(TAG, "[fetchRemote] #playerConfig; failed, using the bundled config: %s", t)
                bundled.getRawPlayerConfig().map { raw -> JsonParser.parseString(raw).asJsonObject }
            }

    private fun isStale(timestamp: Long) =
        now() - playerConfigData.configStaleTimeoutSeconds * 1000 > timestamp

    private fun needsUpdate(timestamp: Long) =
        now() - playerConfigData.configNeedsUpdateTimeoutSeconds * 1000 > timestamp

    companion object {
        private const val TAG = "PlayerConfigProvider"
        private const val TIMESTAMP_KEY = "timestamp"
    }
}
