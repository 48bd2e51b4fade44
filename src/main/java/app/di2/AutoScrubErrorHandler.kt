/*
 * Logs failures of the auto-scrub state observation at info level, with the throwable as the
 * format argument.
 */
package app.di2

import app.logging.LogShortcuts

internal object AutoScrubErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        LogShortcuts.info("Vod-TVCtrlViewModel", "[observeAutoScrubState] failed: %s", p1)
    }
}
