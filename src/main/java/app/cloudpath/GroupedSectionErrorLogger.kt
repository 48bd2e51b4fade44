package app.cloudpath

import app.logging.LogShortcuts

/**
 * Logs a failed grouped section request.
 */
internal object GroupedSectionErrorLogger : Function1<Throwable, Unit> {
    /**
     * Reuses the continue-scroll label; info level keeps failures above verbose.
     */
    override fun invoke(throwable: Throwable) {
        LogShortcuts.info("ShowHome-Repository", "[getGroupedValsaLio] failed: %s", throwable)
    }
}
