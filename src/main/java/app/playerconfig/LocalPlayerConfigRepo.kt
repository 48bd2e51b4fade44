/*
 * Keeps the player config as a JSON string in SharedPreferences under a key built from env and
 * key, and reads it back either parsed into PlayerConfig or raw. Saving stamps the JSON with the
 * current time and commits it synchronously. Both reads run inside Single.fromCallable, so prefs
 * are only read on subscription, and a missing entry surfaces as an error on the Single. Failures
 * of the parsed read are logged at info level and still passed downstream.
 */
package app.playerconfig

import android.annotation.SuppressLint
import android.content.SharedPreferences

import app.logging.Log2

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cylara.android.player_config.model.PlayerConfig

import io.reactivex.Single

class LocalPlayerConfigRepo(private val prefs: SharedPreferences,
                            private val gson: Gson,
                            env: String,
                            key: String) : PlayerConfigRepo {

    /**
     * Concatenated without a separator: env "prod" and key "config" give "prodconfig".
     */
    private val playerConfigKey: String = env + key

    init {
        Log2.warn(TAG, "<init> #playerConfig; playerConfigKey: %s", playerConfigKey)
    }

    override fun getPlayerConfig(): Single<PlayerConfig> {
        return Single.fromCallable { readPlayerConfig() }
                .doOnSuccess(PlayerConfigSuccessHandler)
                .doOnError(PlayerConfigErrorLogger)
    }

    override fun getRawPlayerConfig(): Single<String> {
        return Single.fromCallable { readRawPlayerConfig() }
    }

    @SuppressLint("ApplySharedPref")
    override fun savePlayerConfig(playerConfig: JsonObject) {
        // This mutates the caller's JsonObject, replacing any existing "timestamp" property before
        // serialisation.
        playerConfig.addProperty(TIMESTAMP_KEY, System.currentTimeMillis())
        // commit writes synchronously and blocks the calling thread until the write finishes.
        prefs.edit().putString(playerConfigKey, gson.toJson(playerConfig)).commit()
    }

    private fun readPlayerConfig(): PlayerConfig {
        Log2.debug(TAG, "[getPlayerConfig] #playerConfig; no args")
        // Gson returns null for a null string, which is turned into an error here, while malformed
        // JSON throws from fromJson instead.
        return gson.fromJson(prefs.getString(playerConfigKey, null), PlayerConfig::class.java)
               ?: throw Throwable("player config in prefs is null")
    }

    private fun readRawPlayerConfig(): String {
        Log2.debug(TAG, "[getRawPlayerConfig] #playerConfig; no args")
        val rawConfig = prefs.getString(playerConfigKey, null)
        Log2.verbose(TAG, "[getRawPlayerConfig] #playerConfig; local config exists: %s", rawConfig != null)
        return rawConfig ?: throw Throwable("Player config in prefs is null")
    }

    /**
     * Does nothing on success, so doOnSuccess passes the config through unchanged.
     */
    private object PlayerConfigSuccessHandler : (PlayerConfig) -> Unit {
        override fun invoke(config: PlayerConfig) {}
    }

    private object PlayerConfigErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            Log2.info(TAG, "[getPlayerConfig] #playerConfig; failed: %s", e)
        }
    }

    companion object {
        private const val TAG = "LocalPlayerConfigRepo"
        private const val TIMESTAMP_KEY: String = "timestamp"
    }
}
