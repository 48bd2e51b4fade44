/*
 * Receives the result of ProviderInstaller.installIfNeededAsync and only logs it: success at debug
 * level, failure at info level without reading the error code or recovery intent. The internal
 * constructor limits creation to this module.
 */
package initializer

import android.content.Intent
import com.google.android.gms.security.ProviderInstaller
import app.logging.Log2

class SslProviderInstallListener internal constructor() :
    ProviderInstaller.ProviderInstallListener {
    override fun onProviderInstalled() {
        Log2.debug(
            "SSLSecurityProviderAppInitializer",
            "onProviderInstalled, app can make secure network calls"
        )
    }

    override fun onProviderInstallFailed(errorCode: Int, intent: Intent?) {
        Log2.info(
            "SSLSecurityProviderAppInitializer",
            "Provider could not be updated, app should disable secure network calls."
        )
    }
}
