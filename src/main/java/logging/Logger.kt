package logging

/**
 * Application log entry point.
 *
 * - Never holds a direct reference to the logging backend. It only dispatches through
 *   [LoggerRegistry.delegate], which is `null` until [LoggerRegistry.configure] runs.
 * - Message lambdas are only evaluated when a delegate is installed.
 */
object Logger {
    /**
     * The logger itself, for callers that reach it as an instance.
     */
    val instance: Logger
        get() = this

    /** Short forms the SDK code calls: debug, debug, info, warn and verbose. */
    fun d(tag: String, throwable: Throwable? = null, message: () -> String? = { null }) = debug(tag, throwable, message)

    fun dbg(tag: String, throwable: Throwable? = null, message: () -> String? = { null }) = debug(tag, throwable, message)

    fun i(tag: String, throwable: Throwable? = null, message: () -> String? = { null }) = info(tag, throwable, message)

    fun w(tag: String, throwable: Throwable? = null, message: () -> String? = { null }) = warn(tag, throwable, message)

    fun trace(tag: String, throwable: Throwable? = null, message: () -> String? = { null }) = verbose(tag, throwable, message)

    /**
     * Routes to the per-level method; the when covers every enum value, so it needs no else
     * branch.
     */
    fun log(priority: LogPriority, tag: String, throwable: Throwable? = null, message: () -> String? = { null }) = when (priority) {
        LogPriority.VERBOSE -> verbose(tag, throwable, message)
        LogPriority.DEBUG -> debug(tag, throwable, message)
        LogPriority.INFO -> info(tag, throwable, message)
        LogPriority.WARN -> warn(tag, throwable, message)
        LogPriority.ERROR -> error(tag, throwable, message)
    }

    fun verbose(tag: String, throwable: Throwable? = null, message: () -> String? = { null }) =
        dispatch(LogPriority.VERBOSE, tag, throwable, message)

    fun debug(tag: String, throwable: Throwable? = null, message: () -> String? = { null }) =
        dispatch(LogPriority.DEBUG, tag, throwable, message)

    fun info(tag: String, throwable: Throwable? = null, message: () -> String? = { null }) =
        dispatch(LogPriority.INFO, tag, throwable, message)

    fun warn(tag: String, throwable: Throwable? = null, message: () -> String? = { null }) =
        dispatch(LogPriority.WARN, tag, throwable, message)

    fun error(tag: String, throwable: Throwable? = null, message: () -> String? = { null }) =
        dispatch(LogPriority.ERROR, tag, throwable, message)

    /**
     * The format forms the Java screens call statically (`Logger.debug(TAG, "[x] y: %s", y)`): they
     * go through [Log] like the player and sign-in code.
     */
    @JvmStatic
    fun debug(tag: String, format: String, vararg args: Any?) = Log.debug(tag, format, *args)

    @JvmStatic
    fun verbose(tag: String, format: String, vararg args: Any?) = Log.verbose(tag, format, *args)

    @JvmStatic
    fun trace(tag: String, format: String, vararg args: Any?) = Log.trace(tag, format, *args)

    @JvmStatic
    fun warn(tag: String, format: String, vararg args: Any?) = Log.warn(tag, format, *args)

    /** Hands the throwable to the crash reporter, as [app.logging.Log2.report]. */
    @JvmStatic
    fun report(e: Throwable) = app.logging.Log2.report(e)

    internal fun dispatch(
        priority: LogPriority,
        tag: String,
        throwable: Throwable?,
        message: () -> String?,
    ) {
        // Reads the volatile delegate once, so one call uses one delegate even if configure runs
        // at the same time.
        val delegate = LoggerRegistry.delegate ?: return
        // The lambda runs only after a delegate is found, so building the message costs nothing
        // while none is installed.
        val fullMessage = formatMessage(throwable, message()) ?: return
        delegate.log(priority, tag, fullMessage)
    }

    private fun formatMessage(throwable: Throwable?, message: String?): String? =
        when {
            // Message first, then a newline and the full stack trace.
            throwable != null && message != null -> message + '\n' + throwable.stackTraceToString()
            // With only a throwable, its stack trace is the whole message.
            throwable != null -> throwable.stackTraceToString()
            // Nothing to log, so dispatch returns without calling the delegate.
            message == null -> null
            else -> message
        }
}
