/*
 * Warns under the Vod-Repository tag that a credits refresh failed, passing the throwable.
 */
package app.vod3

import app.logging.LogShortcuts

internal object CreditsErrorLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        LogShortcuts.warn("Vod-Repository", "[refreshCredits] failed: %s", e)
    }
}
