/*
 * Installs a global RxJava error handler at low priority, replacing RxJava's default of passing
 * undeliverable errors to the thread's uncaught-exception handler. Each error is logged under the
 * RxError tag and then reported wrapped in a WrappedException.
 */
package initializer

import android.app.Application
import app.exception.WrappedException
import app.auth.guard.InitPriority
import app.auth.guard.Initializer
import app.logging.Log2
import io.reactivex.rxjava3.plugins.RxJavaPlugins

class RxErrorHandlerInitializer : Initializer {

    private val priority = InitPriority.LOW_PRIORITY

    override fun initialize(application: Application) {
        RxJavaPlugins.setErrorHandler { error ->
            val errMsg = "[initRxErrorHandler] failed: %s"
            Log2.error("RxError", error, errMsg, error)
            // javaClass here resolves to the enclosing initializer, so the message names
            // RxErrorHandlerInitializer; a null error.message is formatted as the text null.
            val msg = String.format("[%s.initRxErrorHandler] failed: %s", javaClass.name, error.message)
            Log2.report(WrappedException(msg, error))
        }
    }

    override fun getPriority() = priority
}
