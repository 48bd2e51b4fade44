package app.resources3

import android.util.Log
import timber.log.Timber

/**
 * Timber tree that sends warnings and errors to Crashlytics through [CrashlyticsSink]: the line as a log
 * entry, the throwable as a non-fatal exception.
 */
class CrashReportingTree : Timber.Tree() {
    private val sink = CrashlyticsSink()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.WARN) return
        sink.write(priority, tag.toString(), message, t)
    }
}
