package logging

import app.logging.Log2

/**
 * Short log entry point used across the player and sign-in code: the same levels as Log2, plus
 * error without a throwable and the android-style d/v/w names. Everything goes through Log2.
 */
object Log {
    @JvmStatic
    fun verbose(tag: String, msg: String, vararg args: Any?) = Log2.verbose(tag, msg, *args)

    @JvmStatic
    fun trace(tag: String, msg: String, vararg args: Any?) = Log2.trace(tag, msg, *args)

    @JvmStatic
    fun debug(tag: String, msg: String, vararg args: Any?) = Log2.debug(tag, msg, *args)

    @JvmStatic
    fun info(tag: String, msg: String, vararg args: Any?) = Log2.info(tag, msg, *args)

    @JvmStatic
    fun warn(tag: String, msg: String, vararg args: Any?) = Log2.warn(tag, msg, *args)

    @JvmStatic
    fun error(tag: String, t: Throwable, msg: String, vararg args: Any?) = Log2.error(tag, t, msg, *args)

    @JvmStatic
    fun error(tag: String, msg: String, vararg args: Any?) =
        Log2.log(android.util.Log.ERROR, tag, app.logging.Logger.format(msg, args), null)

    @JvmStatic
    fun d(tag: String, msg: String, vararg args: Any?) = debug(tag, msg, *args)

    @JvmStatic
    fun v(tag: String, msg: String, vararg args: Any?) = verbose(tag, msg, *args)

    @JvmStatic
    fun w(tag: String, msg: String, vararg args: Any?) = warn(tag, msg, *args)
}
