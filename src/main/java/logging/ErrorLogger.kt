package logging

import app.logging.Log2

/**
 * Breadcrumb log for error reports: each line goes to the log under the ErrorLogger tag.
 */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun log(message: String) {
        Log2.info(TAG, "%s", message)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(throwable: Throwable, message: String = throwable.toString()) {
        Log2.e(TAG, throwable, "%s", message)
    }
}
