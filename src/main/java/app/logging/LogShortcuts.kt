package app.logging

/**
 * Creates a message line to be logged with debug level.
 *
 * @param tag Used to identify the source of a log message.  It usually identifies
 *            the class or activity where the log call occurs.
 * @param message Just the message, not prefixed with timestamp or anything else.
 * @param args extra information attached to the [message].
 */
fun debug(tag: String, message: String, vararg args: Any?) {
    // Top-level shortcut: forwards to Log2, so output goes to whatever logger Log2 currently
    // holds.
    Log2.debug(tag, message, *args)
}

/**
 * Creates a message line to be logged with info level.
 *
 * @param tag     Used to identify the source of a log message.  It usually identifies
 * the class or activity where the log call occurs.
 * @param message Just the message, not prefixed with timestamp or anything else.
 * @param args    extra information attached to the [message].
 */
fun info(tag: String, message: String, vararg args: Any?) {
    Log2.info(tag, message, *args)
}

/**
 * Creates a message line to be logged with error level.
 *
 * @param tag     Used to identify the source of a log message.  It usually identifies
 * the class or activity where the log call occurs.
 * @param message Just the message, not prefixed with timestamp or anything else.
 * @param args    extra information attached to the [message].
 */
fun error(tag: String, tr: Throwable, message: String, vararg args: Any?) {
    // The throwable comes before the message here, matching Log2.error's parameter order.
    Log2.error(tag, tr, message, *args)
}

/**
 * Creates a message line to be logged with warn level.
 *
 * @param tag     Used to identify the source of a log message.  It usually identifies
 * the class or activity where the log call occurs.
 * @param message Just the message, not prefixed with timestamp or anything else.
 * @param args    extra information attached to the [message].
 */
fun warn(tag: String, message: String, vararg args: Any?) {
    Log2.warn(tag, message, *args)
}

/**
 * Hands the throwable to the crash reporter set through Log2.setLogger; with none set, nothing
 * happens.
 */
fun report(e: Throwable) {
    Log2.report(e)
}

/**
 * Creates a message line to be logged with verbose level.
 *
 * @param tag     Used to identify the source of a log message.  It usually identifies
 * the class or activity where the log call occurs.
 * @param message Just the message, not prefixed with timestamp or anything else.
 * @param args    extra information attached to the [message].
 */
fun verbose(tag: String, message: String, vararg args: Any?) {
    // The spread operator passes args on as separate varargs rather than as one array element.
    Log2.verbose(tag, message, *args)
}

/**
 * Trace-level counterpart of the shortcuts above, forwarding to Log2.trace.
 */
fun trace(tag: String, message: String, vararg args: Any?) {
    Log2.trace(tag, message, *args)
}

/**
 * The shortcuts above under the names their callers use (`LogShortcuts.debug`, `.d`, `.logd`, ...),
 * all forwarding to the one [Log2].
 */
object LogShortcuts {
    @JvmStatic fun debug(tag: String, message: String, vararg args: Any?) = Log2.debug(tag, message, *args)
    @JvmStatic fun d(tag: String, message: String, vararg args: Any?) = Log2.d(tag, message, *args)
    @JvmStatic fun logd(tag: String, message: String, vararg args: Any?) = Log2.d(tag, message, *args)
    @JvmStatic fun verbose(tag: String, message: String, vararg args: Any?) = Log2.verbose(tag, message, *args)
    @JvmStatic fun v(tag: String, message: String, vararg args: Any?) = Log2.v(tag, message, *args)
    @JvmStatic fun logv(tag: String, message: String, vararg args: Any?) = Log2.v(tag, message, *args)
    @JvmStatic fun info(tag: String, message: String, vararg args: Any?) = Log2.info(tag, message, *args)
    @JvmStatic fun i(tag: String, message: String, vararg args: Any?) = Log2.i(tag, message, *args)
    @JvmStatic fun logi(tag: String, message: String, vararg args: Any?) = Log2.i(tag, message, *args)
    @JvmStatic fun warn(tag: String, message: String, vararg args: Any?) = Log2.warn(tag, message, *args)
    @JvmStatic fun w(tag: String, message: String, vararg args: Any?) = Log2.w(tag, message, *args)
    @JvmStatic fun logw(tag: String, message: String, vararg args: Any?) = Log2.w(tag, message, *args)
    @JvmStatic fun trace(tag: String, message: String, vararg args: Any?) = Log2.trace(tag, message, *args)
    @JvmStatic fun t(tag: String, message: String, vararg args: Any?) = Log2.t(tag, message, *args)
    @JvmStatic fun logt(tag: String, message: String, vararg args: Any?) = Log2.t(tag, message, *args)
    @JvmStatic fun error(tag: String, tr: Throwable, message: String, vararg args: Any?) = Log2.error(tag, tr, message, *args)
    @JvmStatic fun error(tag: String, message: String, vararg args: Any?) = Log2.error(tag, message, *args)
    @JvmStatic fun e(tag: String, message: String, vararg args: Any?) = Log2.error(tag, message, *args)
    @JvmStatic fun report(e: Throwable) = Log2.report(e)
}
