/*
 * Warns under the Vod-Repository tag that fetching the end card failed, with its throwable.
 */
package app.vod3

import app.logging.LogShortcuts

internal object EndCardErrorLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        LogShortcuts.warn("Vod-Repository", "[getEndCard] failed: %s", e)
    }
}
