/*
 * Writes Logger entries to Android's log through Log.println. log turns the Logger priority into
 * an Android priority with PriorityMapper, shortens the tag on older releases, and prefixes the
 * calling thread's name and id. When a throwable is given, log appends its stack trace and then
 * splits oversized text into several println calls. dispatch is a plain alias for log, and the
 * other overrides only call Logger's default implementations, so their behaviour is defined there.
 */
package app.logging2

import android.util.Log
import app.logging.Logger
import kotlin.math.min

class AndroidLogTree : Logger {
    override fun dispatch(priority: Int, tag: String, msg: String, throwable: Throwable?) = log(priority, tag, msg, throwable)

    override fun log(priority: Int, tag: String, msg: String, e: Throwable?) {
        val androidPriority = PriorityMapper.toAndroidPriority(priority)
        // Before Android N, a tag longer than 23 characters is cut to its first 23. For example, a
        // 30-character tag keeps characters 0 to 22, while on N or newer it is passed unchanged.
        val safeTag = if (tag.length > 23 && !PriorityMapper.isNougatOrNewer()) tag.substring(0, 23) else tag
        val thread = Thread.currentThread()
        val threadMessage = "(${thread.name}:${thread.id}) $msg"
        val messageWithStackTrace = if (e != null) "$threadMessage\n${getStackTraceText(e)}" else threadMessage

        // Text under 4000 characters goes out in a single println call. At 4000 or more, it is
        // split into pieces.
        if (messageWithStackTrace.length < 4000) {
            Log.println(androidPriority, safeTag, messageWithStackTrace)
        } else {
            // Split long messages at line breaks, and lines into chunks of at most 4000 chars
            val length = messageWithStackTrace.length
            var i = 0
            // Each pass handles one line, ending at the next '\n' or at the end of the text. For
            // example, a 9000-character first line is printed as [0,4000), [4000,8000) and
            // [8000,9000), and then i moves to 9001, past the break.
            while (i < length) {
                var newLine = messageWithStackTrace.indexOf('\n', i)
                newLine = if (newLine != -1) newLine else length
                // The do-while body always runs once, so an empty line between two consecutive
                // breaks is printed as an empty piece.
                do {
                    val end = min(newLine, i + 4000)
                    val part = messageWithStackTrace.substring(i, end)
                    Log.println(androidPriority, safeTag, part)
                    i = end
                } while (i < newLine)
                // This skips the '\n' so it is never printed. On the last line newLine equals
                // length, so i becomes length + 1 and the outer loop stops.
                i++
            }
        }
    }

    override fun debug(
        tag: String,
        msg: String,
        vararg args: Any?
    ) {
        super<Logger>.debug(tag, msg, *args)
    }

    override fun info(
        tag: String,
        msg: String,
        vararg args: Any?
    ) {
        super<Logger>.info(tag, msg, *args)
    }

    override fun logWithPriority(
        priority: Int,
        tag: String,
        msg: String,
        e: Throwable?
    ) {
        super<Logger>.logWithPriority(priority, tag, msg, e)
    }

    override fun formatMessage(
        msg: String,
        vararg args: Any?
    ): String {
        return super<Logger>.formatMessage(msg, *args)
    }

    override fun error(
        tag: String,
        e: Throwable?,
        msg: String,
        vararg args: Any?
    ) {
        super<Logger>.error(tag, e, msg, *args)
    }

    override fun verbose(
        tag: String,
        msg: String,
        vararg args: Any?
    ) {
        super<Logger>.verbose(tag, msg, *args)
    }

    override fun warning(
        tag: String,
        msg: String,
        vararg args: Any?
    ) {
        super<Logger>.warning(tag, msg, *args)
    }

    override fun trace(
        tag: String,
        msg: String,
        vararg args: Any?
    ) {
        super<Logger>.trace(tag, msg, *args)
    }

    override fun getStackTraceText(e: Throwable): String {
        return super<Logger>.getStackTraceText(e)
    }
}
