/*
 * Stateless helpers for syncing watch progress: they build the request body, choose between
 * creating and updating a watch record, and remember the watch id the backend returns. The
 * remembered id lives in a caller-owned AtomicReference paired with a media guid. Only one media
 * item's id is held at a time, and storing a new one replaces the previous one.
 */
package app.favorites

import app.config5.AppUtils
import app.logging.Log2
import com.google.gson.JsonObject
import favorites.FavoritesApi
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.Single
import watch.progress.WatchProgress
import watch.progress.WatchResource

object WatchHelper {
    @JvmStatic
    fun getLastWatchId(lastWatchRef: AtomicReference<LastWatchedId>, guid: String): String = findLastWatchId(lastWatchRef, guid)

    @JvmStatic
    fun createWatchBody(watchProgress: WatchProgress?, userId: String?): JsonObject = toWatchJson(watchProgress, userId)

    @JvmStatic
    fun saveLastWatchId(lastWatchRef: AtomicReference<LastWatchedId>, backendId: String, json: JsonObject?) { storeLastWatchId(lastWatchRef, backendId, json) }

    @JvmStatic
    fun sendWatchProgress(watchApi: FavoritesApi, userId: String?, lastWatchId: String?, body: JsonObject?): Single<JsonObject> = postWatchProgress(
            watchApi, userId, lastWatchId, body)


    /**
     * Returns the cached id only when it belongs to the requested guid. A different guid, an empty
     * reference or a null id gives an empty string, which postWatchProgress treats as having no id
     * yet.
     */
    private fun findLastWatchId(lastWatchRef: AtomicReference<LastWatchedId>, guid: String): String {
        val current = lastWatchRef.get()
        return if (current != null && (current.mediaGuid == guid)) {
            current.watchId ?: ""
        } else {
            ""
        }
    }

    private fun toWatchJson(watchProgress: WatchProgress?, userId: String?): JsonObject {
        // A null or empty user id is rejected here, before serialising, by throwing
        // FavoritesException.
        if (userId.isNullOrEmpty()) throw FavoritesException("error: userId is null or empty; makePostRequest for video: $watchProgress")
        return AppUtils.toJsonWrapper(WatchResource(watchProgress, userId))
    }

    /**
     * Reads data.id from the response JSON; a missing "data" or "id" gives null.
     */
    private fun parseWatchId(json: JsonObject?): String? {
        val d = if (json?.has("data") == true) json.getAsJsonObject("data") else null
        return if (d?.has("id") == true) d.get("id").asString else null
    }

    private fun storeLastWatchId(lastWatchRef: AtomicReference<LastWatchedId>, mediaGuid: String, json: JsonObject?) {
        val parsedWatchId = parseWatchId(json)
        // A response without an id leaves the previously cached entry untouched.
        if (parsedWatchId == null) return
        Log2.warn("Watches-Repository", "[saveLastWatchId] mediaGuid: '%s', parsedWatchId: '%s'", mediaGuid, parsedWatchId)
        lastWatchRef.set(LastWatchedId(mediaGuid, parsedWatchId))
    }

    private fun postWatchProgress(watchApi: FavoritesApi, userId: String?, lastWatchId: String?,
            body: JsonObject?): Single<JsonObject> {
        Log2.debug("Watches-Repository", "[sendWatchProgress] watchId: '%s', body: '%s'",
                lastWatchId, body)
        // A null or empty id calls addWatch to create a record; otherwise updateWatch targets that
        // id.
        return if (lastWatchId.isNullOrEmpty()) watchApi.addWatch(
                userId!!, body!!) else watchApi.updateWatch(userId!!, lastWatchId, body!!)
    }
}
