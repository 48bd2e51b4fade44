package app.vod3

import com.google.gson.JsonObject

/**
 * The response body is ignored; only the repository is told that the save finished.
 */
internal class WatchProgressSaveHandler(private val repository: VodRepositoryImpl) : (JsonObject?) -> Unit {
    override fun invoke(response: JsonObject?) {
        repository.fetchUserInteractions()
    }
}
