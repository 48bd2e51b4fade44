package app.startup

import app.config.ConfigRepository
import app.config2.EnvConfig

/**
 * Loads the app config and, on success, applies it to the environment config.
 */
class ConfigProviderStartupInitializer(
    private val configProvider: ConfigRepository,
    private val config: EnvConfig,
) {

    suspend fun initialize() {
        // On failure nothing is applied, so the environment config keeps whatever values it
        // already held.
        configProvider.getAppConfig().onSuccess { appConfig ->
            config.setConfig(appConfig)
        }
    }
}
