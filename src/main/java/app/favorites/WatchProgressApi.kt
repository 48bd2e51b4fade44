package app.favorites

import com.google.gson.JsonObject
import uu.u_2
import watch.progress.WatchProgress

interface WatchProgressApi {
    /**
     * The WatchProgress is posted and a JSON object is returned wrapped in u_2.
     */
    fun postWatchProgress(watchProgress: WatchProgress): u_2<JsonObject>
}
