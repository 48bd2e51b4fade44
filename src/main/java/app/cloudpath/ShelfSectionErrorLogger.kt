package app.cloudpath

import app.logging.LogShortcuts

/**
 * Logs a failed shelf section request.
 */
internal object ShelfSectionErrorLogger : Function1<Throwable, Unit> {
    /**
     * Logs failures at info, above the verbose success and request logs.
     */
    override fun invoke(throwable: Throwable) {
        LogShortcuts.info("ShowHome-Repository", "[getLazyShelfData] failed: %s", throwable)
    }
}
