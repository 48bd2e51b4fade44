/*
 * Sets IterableKit's prefers-user-id flag from the environment config, and logs the value before
 * it is applied.
 */
package app.startup

import app.config2.EnvConfig
import app.logging.Log2
import com.mparticle.kits.IterableKit

class IterableKitStartupInitializer(
    private val config: EnvConfig,
) {
    suspend fun initialize() {
        IterableKit.setPrefersUserId(config.getIterablePrefersUserId().also {
            Log2.debug("IterableKitStartupInitializer", "[prefersUserId] $it")
        })
    }
}
