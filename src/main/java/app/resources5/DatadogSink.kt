package app.resources5

import android.content.Context
import android.util.Log
import app.logging.LogSink

/**
 * Remote log sink for Datadog. The Datadog Android SDK is not served to this build, so this sink is a
 * stand-in for it (README): with [enableDatadogLogs] entries at [datadogLevel] and above are kept in
 * [entries], the buffer that an uploader would send, trimmed to the configured size; with
 * [enableLogcatLogs] they are also written to the Android log.
 */
class DatadogSink(
    private val context: Context,
    private val enableNetworkTracking: Boolean,
    private val enableDatadogLogs: Boolean,
    private val enableLogcatLogs: Boolean,
    private val datadogLevel: Int,
    private val useMarketPlace: Boolean,
) : LogSink {

    val entries = ArrayDeque<String>()

    override fun write(priority: Int, tag: String, msg: String, throwable: Throwable?) {
        if (priority < datadogLevel) return
        val line = if (throwable != null) "$msg\n${Log.getStackTraceString(throwable)}" else msg
        if (enableLogcatLogs) Log.println(priority, tag, line)
        if (enableDatadogLogs) synchronized(entries) { entries.addLast("$priority/$tag: $line") }
    }

    override fun trimTo(size: Long) {
        synchronized(entries) {
            while (entries.size > size) entries.removeFirst()
        }
    }
}
