package app.cloudpath

import app.logging.LogShortcuts

/**
 * Logs a failed grouped continue-scroll request.
 */
internal object ValsaLioErrorLogger : Function1<Throwable, Unit> {
    /**
     * Logs at info level, one step above the verbose success log.
     */
    override fun invoke(throwable: Throwable) {
        LogShortcuts.info("ShowHome-Repository", "[getGroupedValsaLio] failed: %s", throwable)
    }
}
