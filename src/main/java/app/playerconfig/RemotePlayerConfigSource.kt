package app.playerconfig

import com.google.gson.JsonObject

import uu.u_2

/**
 * Supplies the player config as untyped JSON, before any parsing.
 */
interface RemotePlayerConfigSource {
    fun getPlayerConfigJson(): u_2<JsonObject>
}
