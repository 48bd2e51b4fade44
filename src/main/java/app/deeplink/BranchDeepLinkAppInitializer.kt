/*
 * Low-priority Initializer that, when run with the application, obtains the BranchDeepLinkManager
 * instance and logs that it ran.
 */
package app.deeplink

import android.app.Application
import app.auth.guard.InitPriority
import app.auth.guard.Initializer
import app.logging.Log2

class BranchDeepLinkAppInitializer : Initializer {

    private val priority = InitPriority.LOW_PRIORITY

    override fun initialize(application: Application) {
        BranchDeepLinkManager.getInstance()
        Log2.debug("BranchDeepLinkAppInitializer", "BranchDeepLinkAppInitializer initialize")
    }

    override fun getPriority(): InitPriority = priority
}
