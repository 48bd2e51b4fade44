/*
 * Starts the mParticle analytics SDK as a low-priority app-start initializer. The start runs in a
 * coroutine on the main thread, so initialize returns before the SDK has started, and any
 * throwable is logged rather than thrown to the caller.
 */
package initializer

import android.app.Application
import app.auth.guard.InitPriority
import app.auth.guard.Initializer
import app.logging.Log2
import app.startup.MParticleStartupInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts mParticle (the analytics SDK and its user identity) at app start; the search reads its
 * current user.
 */
class MParticleInitializer(
    private val mParticleStartupInitializer: MParticleStartupInitializer
) : Initializer {

    private val priority = InitPriority.LOW_PRIORITY

    override fun initialize(application: Application) {
        // A new scope is made on each call, and nothing shown keeps or cancels it.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                mParticleStartupInitializer.startMParticle()
            } catch (error: Throwable) {
                Log2.error("MParticleInitializer", error, "[initialize] #mParticle; failed: %s", error)
            }
        }
    }

    override fun getPriority() = priority
}
