/*
 * Source of the remote player config as an unparsed Gson JsonObject.
 */
package app.playerconfig

import com.google.gson.JsonObject

import io.reactivex.Single

interface RemotePlayerConfigSource {
    fun getPlayerConfigJson(): Single<JsonObject>
}
