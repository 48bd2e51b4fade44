/*
 * Retrofit endpoint that fetches config JSON at version/env/platform.json, for example
 * "v2/prod/android.json", as a Single.
 */
package app.playerconfig

import com.google.gson.JsonObject

import retrofit2.http.GET
import retrofit2.http.Path

import io.reactivex.Single

interface ConfigApi {
    @GET("{version}/{env}/{platform}.json")
    fun fetchConfig(@Path("version") version: String,
                    @Path("env") env: String,
                    @Path("platform") platform: String): Single<JsonObject>
}
