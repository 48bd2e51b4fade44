/*
 * Keeps one process-wide logger whose log functions are swappable lambdas. Callers invoke
 * debugLog, infoLog or warnLog without checking any level. setLogLevel swaps every lambda at once,
 * either for an Android Log call that prefixes the message with "VLX: " or for an empty lambda.
 * Because the single shared instance holds this state, a level change affects every caller
 * immediately.
 */
package app.logging3

import android.util.Log

/**
 * The private constructor leaves sharedInstance as the only Logger.
 */
class Logger private constructor() {

    companion object {
        private val sharedInstance = Logger()
        @JvmStatic
        val instance: Logger
            get() = sharedInstance
    }

    var logLevel: LogLevel = LogLevel.None
        /**
         * Only setLogLevel can change the level, which keeps it in step with the installed
         * lambdas.
         */
        private set

    // All log functions stay no-ops until logging is enabled
    var debugLog: (tag: String, message: String) -> Unit = { _, _ -> }
        private set

    var infoLog: (tag: String, message: String) -> Unit = { _, _ -> }
        private set

    private var errorLog: (tag: String, message: String) -> Unit = { _, _ -> }

    var warnLog: (tag: String, message: String) -> Unit = { _, _ -> }
        private set

    private var verboseLog: (tag: String, message: String) -> Unit = { _, _ -> }

    private fun enableLogging() {
        debugLog = { tag, message ->
            Log.d(tag, "VLX: $message")
        }
        infoLog = { tag, message ->
            Log.i(tag, "VLX: $message")
        }
        errorLog = { tag, message ->
            Log.e(tag, "VLX: $message")
        }
        warnLog = { tag, message ->
            Log.w(tag, "VLX: $message")
        }
        verboseLog = { tag, message ->
            Log.v(tag, "VLX: $message")
        }
    }

    private fun disableLogging() {
        debugLog = { _, _ -> }
        infoLog = { _, _ -> }
        errorLog = { _, _ -> }
        warnLog = { _, _ -> }
        verboseLog = { _, _ -> }
    }

    fun setLogLevel(logLevel: LogLevel) {
        // Debug installs all five Android-backed lambdas and None installs all five no-ops; the
        // level is recorded only after the swap.
        when (logLevel) {
            LogLevel.None -> disableLogging()
            LogLevel.Debug -> enableLogging()
        }
        this.logLevel = logLevel
    }
}
