package app.playerconfig

import com.google.gson.JsonObject

import e10.f_2
import e10.s_2

import io.reactivex.Single

interface ConfigApi {
    /**
     * Path segments fill in order version, env, platform, e.g. "3/prod/android.json".
     */
    @f_2("{version}/{env}/{platform}.json")
    fun fetchConfig(@s_2("version") version: String,
                    @s_2("env") env: String,
                    @s_2("platform") platform: String): Single<JsonObject>
}
