package initializer

import android.app.Application
import app.auth.guard.InitPriority
import app.auth.guard.Initializer
import app.logging.Log2
import app.startup.LaunchDarklyStartupInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the feature-flag client at app start; the splash waits until it is ready before it loads
 * the config.
 */
class LaunchDarklyInitializer(
    private val launchDarklyStartupInitializer: LaunchDarklyStartupInitializer
) : Initializer {

    private val priority = InitPriority.LOW_PRIORITY

    override fun initialize(application: Application) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                launchDarklyStartupInitializer.initialize()
            } catch (error: Throwable) {
                Log2.error("LaunchDarklyInitializer", error, "[initialize] #ld; failed: %s", error)
            }
        }
    }

    override fun getPriority() = priority
}
