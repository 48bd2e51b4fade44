/*
 * Logs a failed playlist fetch at error level, passing the throwable both as cause and as format
 * argument.
 */
package app.vod3

import app.logging.LogShortcuts

internal object PlayListErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        LogShortcuts.error("Vod-Repository", e, "[getPlayList] failed: %s", e)
    }
}
