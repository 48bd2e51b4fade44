package app.vod3

import app.logging.LogShortcuts
import xu.c_2

/**
 * Logged at debug level; the disposable is ignored.
 */
internal object CreditsRequestLogger : (c_2?) -> Unit {
    override fun invoke(disposable: c_2?) {
        LogShortcuts.debug("Vod-Repository", "[refreshCredits] no args")
    }
}
