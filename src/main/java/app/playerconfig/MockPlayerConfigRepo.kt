package app.playerconfig

import com.google.gson.Gson
import com.cylara.android.player_config.model.PlayerConfig

import app.resources17.RawResourceReader

import uu.u_2
import uu.v_2

class MockPlayerConfigRepo(private val rawFileProvider: RawResourceReader,
                           env: String,
                           key: String) : PlayerConfigProvider {
    /**
     * Unlike the local repo, env and key are joined with "_", e.g. "prod_config".
     */
    private val CONFIG_KEY: String = env + "_" + key

    /**
     * Any read or parse failure is reported through the emitter instead of being thrown, keeping
     * only the message.
     */
    private fun loadMockPlayerConfig(emitter: v_2<PlayerConfig>) {
        try {
            emitter.onSuccess(Gson().fromJson(rawFileProvider.readRawResourceByName(CONFIG_KEY),
                    PlayerConfig::class.java))
        } catch (e: Exception) {
            emitter.onError(Throwable("Unable to load mock config: " + e.message))
        }
    }

    private fun loadMockRawConfig(emitter: v_2<String>) {
        try {
            emitter.onSuccess(rawFileProvider.readRawResourceByName(CONFIG_KEY))
        } catch (e: Exception) {
            emitter.onError(Throwable("Unable to load mock config: " + e.message))
        }
    }

    override fun getPlayerConfig(): u_2<PlayerConfig> {
        // Nothing is loaded until a subscriber arrives, and each subscription reads the resource
        // again.
        return u_2.d { emitter: v_2<PlayerConfig> -> loadMockPlayerConfig(emitter) }
    }

    override fun getRawPlayerConfig(): u_2<String> {
        return u_2.d { emitter: v_2<String> -> loadMockRawConfig(emitter) }
    }
}
