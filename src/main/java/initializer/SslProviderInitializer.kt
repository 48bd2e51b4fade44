/*
 * Starts an asynchronous Google Play services security-provider install at low priority;
 * initialize returns at once and the outcome arrives only through SslProviderInstallListener.
 */
package initializer

import android.app.Application
import com.google.android.gms.security.ProviderInstaller
import app.auth.guard.InitPriority
import app.auth.guard.Initializer

class SslProviderInitializer : Initializer {
    private val priority = InitPriority.LOW_PRIORITY

    override fun initialize(application: Application) {
        ProviderInstaller.installIfNeededAsync(application, SslProviderInstallListener())
    }

    override fun getPriority() = priority
}
