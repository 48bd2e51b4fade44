/*
 * Serves the player config from a raw resource named from env and key, either parsed into
 * PlayerConfig with a new Gson or as the raw string. Each Single reads the resource on
 * subscription through Single.create. Any exception from reading or parsing is replaced by a
 * Throwable that carries only its message.
 */
package app.playerconfig

import com.google.gson.Gson
import com.cylara.android.player_config.model.PlayerConfig

import app.resources17.RawResourceReader

import io.reactivex.Single
import io.reactivex.SingleEmitter

class MockPlayerConfigRepo(private val rawFileProvider: RawResourceReader,
                           env: String,
                           key: String) : PlayerConfigProvider {
    /**
     * For example, env "prod" and key "config" give "prod_config". Unlike the local repo's key,
     * the parts are joined with an underscore.
     */
    private val CONFIG_KEY: String = env + "_" + key

    private fun loadMockPlayerConfig(emitter: SingleEmitter<PlayerConfig>) {
        try {
            emitter.onSuccess(Gson().fromJson(rawFileProvider.readRawResourceByName(CONFIG_KEY),
                    PlayerConfig::class.java))
        } catch (e: Exception) {
            // The original exception's type and stack trace are dropped, and only its message is
            // kept.
            emitter.onError(Throwable("Unable to load mock config: " + e.message))
        }
    }

    private fun loadMockRawConfig(emitter: SingleEmitter<String>) {
        try {
            emitter.onSuccess(rawFileProvider.readRawResourceByName(CONFIG_KEY))
        } catch (e: Exception) {
            emitter.onError(Throwable("Unable to load mock config: " + e.message))
        }
    }

    override fun getPlayerConfig(): Single<PlayerConfig> {
        return Single.create { emitter: SingleEmitter<PlayerConfig> -> loadMockPlayerConfig(emitter) }
    }

    override fun getRawPlayerConfig(): Single<String> {
        return Single.create { emitter: SingleEmitter<String> -> loadMockRawConfig(emitter) }
    }
}
