/*
 * Sets up the Iterable SDK for the mParticle IterableKit, registered with NONE_PRIORITY.
 * initialize builds an IterableConfig from four inputs: an IterableInAppHandler, the injected
 * event source, the value 3 and both brand deep-linking URLs. It installs that config as the kit's
 * custom config and then passes the application to h_2.P.
 */
package initializer

import android.app.Application
import com.iterable.iterableapi.IterableConfig
import com.iterable.iterableapi.h_2
import com.mparticle.kits.IterableKit
import handler.AppEventSource
import app.device3.IterableInAppHandler
import app.auth.guard.InitPriority
import app.auth.guard.Initializer
import app.logging.Log2
import app.core.manager.AppResources
import app.resources3.StringResources

class IterableInitializer(
    private val iterableHandler: AppEventSource,
    private val resourceManager: AppResources,
) : Initializer {
    private val priority = InitPriority.NONE_PRIORITY

    override fun initialize(application: Application) {
        Log2.debug("IterableKitInitializer", "[startMParticle] #no args")

        val config = IterableConfig.Builder()
            .r(IterableInAppHandler())
            .u(iterableHandler)
            .s(3)
            .m(
                arrayOf(
                    resourceManager.getString(StringResources.deep_linking_brand_url),
                    resourceManager.getString(StringResources.deep_linking_brand_alternate_url)
                )
            )
            .build()
        IterableKit.setCustomConfig(config)
        h_2.P(application)
        Log2.debug("IterableKitInitializer", "[startMParticle] created iterable config")
    }

    override fun getPriority() = priority

    companion object
}
