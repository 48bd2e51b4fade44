/*
 * Startup initializer that runs at high priority and sets up logging through AppSetup with isDebug
 * false, so the release branch always runs here.
 */
package app.startup2

import android.app.Application
import app.auth.guard.InitPriority
import app.auth.guard.Initializer
import app.logging.Log2

class AppInitializer: Initializer {

    override fun getPriority() = InitPriority.HIGH_PRIORITY

    override fun initialize(application: Application) {
        // Passing false means AppSetup sets up remote logging and sets the Logger level to None;
        // the debug log below goes through the logger just installed.
        AppSetup.init(application, false)
        Log2.debug(TAG, "LoggerAppInitializer initialize")
    }

    companion object {
        private const val TAG = "LoggerAppInitializer"
    }

}
