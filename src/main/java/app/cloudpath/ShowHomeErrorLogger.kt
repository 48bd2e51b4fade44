/*
 * Writes a failed show-details throwable at info level through Log2, not LogShortcuts.
 */
package app.cloudpath

import app.logging.Log2

/**
 * Logs a failed show-details request.
 */
internal object ShowHomeErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Log2.info("ShowHome-Repository", "[getShowDetails] failed: %s", throwable)
    }
}
