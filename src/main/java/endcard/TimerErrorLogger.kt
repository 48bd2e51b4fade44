/*
 * Throwable handler that logs one fixed info line, discarding the error itself.
 */
package endcard

import app.logging.Log2

object TimerErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log2.info("EndCardViewModel", "Timer error")
    }
}
