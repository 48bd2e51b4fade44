/*
 * Sets up the app's logging at startup and picks one of two setups from the flag given to init.
 * The debug path builds a console logger and a file logger and installs both as Log2's composite
 * logger. It then plants a crash-reporting Timber tree and wraps the default uncaught-exception
 * handler so fatal crashes are logged first. The release path builds Datadog and Crashlytics sinks
 * and trims them each time an activity resumes. It then replaces Log2's logger with a remote one
 * filtered by tag and message, and removes every Timber tree.
 */
package app.startup2

import android.app.Application
import android.os.Build
import app.device.getVersionCode
import app.device.getVersionName
import app.lifecycle.ActivityLifecycleBuilder
import app.lifecycle.tracking.ActivityLifecycleLogger
import app.logging.CompositeLogger
import app.logging.FileLogger
import app.logging.Log2
import app.logging.LogSink
import app.logging.MessageFilter
import app.logging.RemoteLoggerContext
import app.logging2.AndroidLogTree
import app.logging3.LogLevel
import app.logging3.Logger
import app.resources3.CrashReportingTree
import app.resources3.CrashlyticsSink
import app.resources5.DatadogSink
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cylara.authentication.managers.AuthConfigManager
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager
import timber.log.Timber

object AppSetup {

    /**
     * Debug-only setup. The same androidLogger instance is both a member of the composite and the
     * file logger's logCat.
     */
    private fun initCoreServices(application: Application) {
        val androidLogger = AndroidLogTree()

        // maxFileSize is 20 * 1024 * 1024 = 20,971,520 bytes. getExternalFilesDir can return null
        // when external storage is unavailable, and that value is passed through unchanged.
        val fileLogger = FileLogger(
            logsFilesBaseDir = application.filesDir,
            customRelativeAppFolder = application.getExternalFilesDir(null),
            appVersionCode = application.getVersionCode(),
            appVersionName = application.getVersionName(),
            sdkInt = Build.VERSION.SDK_INT,
            deviceInfo = "${Build.MANUFACTURER} ${Build.DEVICE}",
            maxFileSize = 20 * 1024 * 1024,
            logCat = androidLogger,
        )

        // Throwables given to Log2 go to CrashlyticsExceptionRecorder, which ignores null.
        Log2.setLogger(
            CompositeLogger(androidLogger, fileLogger),
            CrashlyticsExceptionRecorder
        )

        // register error logger
        Timber.plant(
            CrashReportingTree()
        )

        // This is read before the new handler is set, so the lambda captures the previous handler
        // and not itself; capturing itself would recurse on every crash.
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
            forwardUncaughtException(defaultExceptionHandler, thread, exception)
        }
    }

    private fun forwardUncaughtException(
        defaultExceptionHandler: Thread.UncaughtExceptionHandler?,
        thread: Thread,
        exception: Throwable
    ) {
        // The crash is logged before the previous handler runs, because that handler commonly ends
        // the process.
        Log2.error("FATAL_CRASH", exception, "[uncaughtException] thread: %s, exception: %s", thread, exception)
        // If no handler was set before, the exception is only logged here.
        defaultExceptionHandler?.uncaughtException(thread, exception)
    }

    /**
     * Each LaunchDarklyManager value is read once and passed by value, so later flag changes do
     * not reach these sinks.
     */
    private fun initRemoteLogging(application: Application) {
        val datadogContext = DatadogSink(
            context = application,
            enableNetworkTracking = LaunchDarklyManager.enableDatadogNetworkLogs(),
            enableDatadogLogs = LaunchDarklyManager.enableDatadogLogs(),
            enableLogcatLogs = LaunchDarklyManager.enableLogcatLogs(),
            datadogLevel = LaunchDarklyManager.datadogVerbosityLevel(),
            useMarketPlace = LaunchDarklyManager.datadogSetMpId()
        )

        val crashlyticsContext = CrashlyticsSink()

        // The dispatcher and the remote logger share these two sink instances, so trimming on
        // resume acts on the sinks that logging writes to.
        val lifecycleDispatcher = LifecycleDispatcher(datadogContext, crashlyticsContext)

        application.registerActivityLifecycleCallbacks(
            lifecycleDispatcher.createCallbacks(),
        )
        // Registered as a separate callback object after the dispatcher's callbacks.
        application.registerActivityLifecycleCallbacks(
            ActivityLifecycleLogger()
        )

        // Replaces any logger set earlier. The remote logger receives the tag and message filters
        // below and the same two sinks.
        Log2.setLogger(
            logger = LogSink.factory.create(
                settings = RemoteLoggerContext.Builder()
                    .setEnabled(true)
                    .setLevel(LaunchDarklyManager.datadogVerbosityLevel())
                    .setTagFilter(
                        MessageFilter.WhiteList(
                            "LifecycleTracker",
                            "NBCTVApplication",
                            "AlexaManager",
                            "MobileLivePlayerVM",
                            "MobLivePlayerFragment",
                            "MobSelvaRoBinder",
                            "Vod-WatchMonitor",
                            "Vod-PlayerImpl",
                            "Cloudpath-Player",
                        )
                    )
                    .setMessageFilter(
                        MessageFilter.WhiteList(
                            "#alexa;",
                            "#mvpd;",
                            "#xy;",
                            "#channel;",
                            "#newProgram;",
                        )
                    )
                    .build(),
                datadogContext,
                crashlyticsContext,
            ),
            crashRecorder = CrashlyticsRecorder
        )

        // This removes every planted Timber tree, including any planted before init, so Timber
        // calls produce no output afterwards.
        Timber.uprootAll()
    }

    @JvmStatic
    fun init(application: Application, isDebug: Boolean) {
        if (isDebug) {
            // On debug build log to console
            initCoreServices(application)
            Logger.instance.setLogLevel(LogLevel.Debug)
        } else {
            // sending logs to datadog on release build
            initRemoteLogging(application)
            Logger.instance.setLogLevel(LogLevel.None)
        }

    }

    /**
     * Used by the release logger. A null throwable is ignored; any other is recorded in
     * Crashlytics as a non-fatal exception.
     */
    private object CrashlyticsRecorder: (Throwable?) -> Unit {
        override fun invoke(p1: Throwable?) {
            p1 ?: return
            FirebaseCrashlytics.getInstance().recordException(p1)
        }

    }

    /**
     * Behaves the same as CrashlyticsRecorder and is used by the debug logger.
     */
    private object CrashlyticsExceptionRecorder: (Throwable?) -> Unit {
        override fun invoke(p1: Throwable?) {
            p1 ?: return
            FirebaseCrashlytics.getInstance().recordException(p1)
        }

    }

    /**
     * On every activity resume, reads trimSize from AuthConfigManager again and trims each sink to
     * it, in argument order.
     */
    private class LifecycleDispatcher(private vararg val callbacks: LogSink) {
        fun createCallbacks(): Application.ActivityLifecycleCallbacks {
            return ActivityLifecycleBuilder()
                .setOnResumed {
                    val trimSize = AuthConfigManager.getInstance().trimSize
                    callbacks.forEach {
                        it.trimTo(trimSize)
                    }
                }
                .build()
        }
    }

}
