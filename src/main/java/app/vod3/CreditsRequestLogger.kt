/*
 * Debug-logs a credits refresh with no arguments, whatever Disposable it receives.
 */
package app.vod3

import app.logging.LogShortcuts
import io.reactivex.disposables.Disposable

internal object CreditsRequestLogger : (Disposable?) -> Unit {
    override fun invoke(disposable: Disposable?) {
        LogShortcuts.debug("Vod-Repository", "[refreshCredits] no args")
    }
}
