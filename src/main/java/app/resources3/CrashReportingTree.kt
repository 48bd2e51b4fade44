package app.resources3

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Timber tree that sends warnings and errors to Crashlytics: the line as a log entry, the throwable as a
 * non-fatal exception.
 */
class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.WARN) return
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("$priority/$tag: $message")
        if (t != null) crashlytics.recordException(t)
    }
}
