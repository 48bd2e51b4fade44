/*
 * Fetches the player config JSON from ConfigApi using the version, env and platform fixed at
 * construction. Logging is added around the request without changing its result. The request is
 * logged when subscribed, the raw JSON at verbose level on success, and failures at info level
 * before they continue downstream.
 */
package app.playerconfig

import com.google.gson.JsonObject

import app.logging.Log2

import io.reactivex.Single

class RemotePlayerConfigRepo(private val configApi: ConfigApi,
                             private val env: String,
                             private val platform: String,
                             private val version: String
) : RemotePlayerConfigSource {

    override fun getPlayerConfigJson(): Single<JsonObject> {
        // Arguments follow fetchConfig's order (version, env, platform), which differs from the
        // constructor's order (env, platform, version).
        return configApi.fetchConfig(version, env, platform)
            .doOnSubscribe {
                Log2.debug(
                    TAG, "[getPlayerConfig] #playerConfig; env: '%s', platform: '%s', version: '%s'",
                    env, platform, version
                )
            }
            .doOnSuccess(RawConfigLogger)
            .doOnError(RemoteErrorLogger)
    }

    private object RawConfigLogger : (JsonObject) -> Unit {
        override fun invoke(t: JsonObject) {
            Log2.verbose(TAG, "[getPlayerConfig] #playerConfig; raw playerConfig: %s", t)
        }
    }

    private object RemoteErrorLogger : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            Log2.info(TAG, "[getPlayerConfig] #playerConfig; failed: %s", t)
        }
    }

    companion object {
        private const val TAG: String = "RemotePlayerConfigRepo"
    }
}
