package app.logging

import java.io.File

/**
 * Provides log interface methods.
 */
@Suppress("MemberVisibilityCanBePrivate")
object Log2 {
    /**
     * Starts as a DefaultLogger so calls made before setLogger still go somewhere; every method
     * below forwards to whichever logger is current.
     */
    private var logger: Logger = DefaultLogger()
    /**
     * Defaults to a no-op, so report() silently drops throwables until setLogger installs a
     * reporter.
     */
    private var crashReporter: (Throwable) -> Unit = {}

    /**
     * Does nothing unless the current logger also implements ClearableLogger.
     */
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

    /**
     * Replaces both the logger and the crash reporter together; there is no way to change one
     * alone.
     */
    @JvmStatic
    fun setLogger(logger: Logger, reporter: (Throwable) -> Unit) {
        this.logger = logger
        this.crashReporter = reporter
    }

    @JvmStatic
    fun log(priority: Int, tag: String, message: String, e: Throwable?) {
        logger.log(priority, tag, message, e)
    }

    @JvmStatic
    fun report(e: Throwable) {
        crashReporter(e)
    }

    /**
     * Ignored unless the current logger implements FileCallbackSink, so set the logger first.
     */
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
}
