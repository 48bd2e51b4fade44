package app.favorites

import com.google.gson.JsonObject
import io.reactivex.Single
import watch.progress.WatchProgress

interface WatchProgressApi {
    /**
     * The WatchProgress is posted and a JSON object is returned wrapped in Single.
     */
    fun postWatchProgress(watchProgress: WatchProgress): Single<JsonObject>
}
