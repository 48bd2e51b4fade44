package app.resources3

import app.logging.LogSink
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Remote log sink that writes each entry to the Crashlytics log ("priority/tag: message"), with its
 * throwable as a non-fatal exception. Crashlytics keeps its own bounded log, so there is nothing to trim.
 */
class CrashlyticsSink : LogSink {
    override fun write(priority: Int, tag: String, msg: String, throwable: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("$priority/$tag: $msg")
        if (throwable != null) crashlytics.recordException(throwable)
    }

    override fun trimTo(size: Long) {
    }
}
