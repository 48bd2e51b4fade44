package logging

import app.logging.Log2

/**
 * Breadcrumbs for error reports: each line goes to the log at info level under the tag
 * "ErrorLogger".
 */
object ErrorLogger {

    @JvmStatic
    fun log(message: String) {
        Log2.info("ErrorLogger", "%s", message)
    }
}
