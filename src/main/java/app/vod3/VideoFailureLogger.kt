/*
 * Warns that fetching a video failed, passing the throwable as the format argument.
 */
package app.vod3

import app.logging.LogShortcuts

internal object VideoFailureLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        LogShortcuts.warn("Vod-Repository", "[getVideo] failed: %s", e)
    }
}
