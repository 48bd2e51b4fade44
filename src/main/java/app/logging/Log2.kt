/*
 * Process-wide logging front end that forwards every call to one replaceable Logger held in the
 * object, and sends report to a separate crash-reporting lambda. Both start as defaults, a
 * DefaultLogger and a no-op reporter, until setLogger replaces them together. clear and
 * setFileCallback act only when the current logger implements ClearableLogger or FileCallbackSink,
 * and do nothing otherwise. The short aliases turn null varargs into the string "null" before they
 * reach the level methods, while the full-name level methods pass args through unchanged.
 */
package app.logging

import java.io.File

/**
 * Provides log interface methods.
 */
@Suppress("MemberVisibilityCanBePrivate")
object Log2 {
    private var logger: Logger = DefaultLogger()
    /**
     * This is a no-op until setLogger installs a reporter, so report drops the throwable before
     * then.
     */
    private var crashReporter: (Throwable) -> Unit = {}

    @JvmStatic
    fun clear() {
        (logger as? ClearableLogger)?.clear()
    }

    @JvmStatic
    fun debug(tag: String, msg: String, vararg args: Any?) {
        logger.debug(tag, msg, *args)
    }

    @JvmStatic
    fun info(tag: String, msg: String, vararg args: Any?) {
        logger.info(tag, msg, *args)
    }

    @JvmStatic
    fun error(tag: String, t: Throwable, msg: String, vararg args: Any?) {
        logger.error(tag, t, msg, *args)
    }

    @JvmStatic
    fun warn(tag: String, msg: String, vararg args: Any?) {
        logger.warn(tag, msg, *args)
    }

    @JvmStatic
    fun setLogger(logger: Logger, crashRecorder: (Throwable) -> Unit) {
        this.logger = logger
        this.crashReporter = crashRecorder
    }

    @JvmStatic
    fun log(priority: Int, tag: String, message: String, e: Throwable?) {
        logger.log(priority, tag, message, e)
    }

    @JvmStatic
    fun report(e: Throwable) {
        crashReporter(e)
    }

    @JvmStatic
    fun setFileCallback(callback: (File) -> Unit) {
        (logger as? FileCallbackSink)?.setFileCallback(callback)
    }

    @JvmStatic
    fun verbose(tag: String, msg: String, vararg args: Any?) {
        logger.verbose(tag, msg, *args)
    }

    @JvmStatic
    fun trace(tag: String, msg: String, vararg args: Any?) {
        logger.trace(tag, msg, *args)
    }
    // The shorter and older names that callers use for the same levels.
    @JvmStatic fun d(tag: String, msg: String, vararg args: Any?) = debug(tag, msg, *args.map { it ?: "null" }.toTypedArray())
    /**
     * b and logDebug go through d, so d(tag, "%s", null) reaches debug with "null" as its argument
     * instead of a null.
     */
    @JvmStatic fun b(tag: String, msg: String, vararg args: Any?) = d(tag, msg, *args)
    @JvmStatic fun logDebug(tag: String, msg: String, vararg args: Any?) = d(tag, msg, *args)
    @JvmStatic fun v(tag: String, msg: String, vararg args: Any?) = verbose(tag, msg, *args.map { it ?: "null" }.toTypedArray())
    @JvmStatic fun logVerbose(tag: String, msg: String, vararg args: Any?) = v(tag, msg, *args)
    @JvmStatic fun t(tag: String, msg: String, vararg args: Any?) = trace(tag, msg, *args.map { it ?: "null" }.toTypedArray())
    @JvmStatic fun i(tag: String, msg: String, vararg args: Any?) = info(tag, msg, *args.map { it ?: "null" }.toTypedArray())
    @JvmStatic fun logInfo(tag: String, msg: String, vararg args: Any?) = i(tag, msg, *args)
    @JvmStatic fun w(tag: String, msg: String, vararg args: Any?) = warn(tag, msg, *args.map { it ?: "null" }.toTypedArray())
    @JvmStatic fun logWarn(tag: String, msg: String, vararg args: Any?) = w(tag, msg, *args)
    @JvmStatic fun e(tag: String, t: Throwable, msg: String, vararg args: Any?) = error(tag, t, msg, *args.map { it ?: "null" }.toTypedArray())
    /**
     * These three delegate to e, which applies the same null-to-"null" mapping before calling
     * error.
     */
    @JvmStatic fun et(tag: String, t: Throwable, msg: String, vararg args: Any?) = e(tag, t, msg, *args)
    @JvmStatic fun errorWithThrowable(tag: String, t: Throwable, msg: String, vararg args: Any?) = e(tag, t, msg, *args)
    @JvmStatic fun logErrorWithThrowable(tag: String, t: Throwable, msg: String, vararg args: Any?) = e(tag, t, msg, *args)

    /**
     * Error without a throwable: logged at error level with no stack trace.
     */
    @JvmStatic
    fun error(tag: String, msg: String, vararg args: Any?) {
        // Formats the message here with Logger.format and calls log at android.util.Log.ERROR with
        // a null throwable, bypassing logger.error.
        logger.log(android.util.Log.ERROR, tag, Logger.format(msg, args.map { it ?: "null" }.toTypedArray()), null)
    }

    @JvmStatic fun logError(tag: String, msg: String, vararg args: Any?) = error(tag, msg, *args)
    /**
     * These are aliases of report, so they reach the crash reporter and not the logger.
     */
    @JvmStatic fun reportError(e: Throwable) = report(e)
    @JvmStatic fun reportException(e: Throwable) = report(e)
}
