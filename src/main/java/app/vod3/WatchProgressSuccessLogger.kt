package app.vod3

import app.logging.LogShortcuts
import com.google.gson.JsonObject

/**
 * Logs the raw save response, which may be null.
 */
internal object WatchProgressSuccessLogger : (JsonObject?) -> Unit {
    override fun invoke(response: JsonObject?) {
        LogShortcuts.debug("Vod-Repository", "[saveWatchProgress] succeed: %s", response)
    }
}
