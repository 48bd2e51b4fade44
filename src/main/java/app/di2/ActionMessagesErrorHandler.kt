/*
 * Logs failures of the action-message observation at info level, passing the throwable as the
 * format argument.
 */
package app.di2

import app.logging.LogShortcuts

internal object ActionMessagesErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        LogShortcuts.info("Vod-TVCtrlViewModel", "[observeActionMessages] failed: %s", p1)
    }
}
