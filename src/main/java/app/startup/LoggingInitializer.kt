package app.startup

import app.config2.EnvConfig
import app.logging3.LogLevel
import app.logging3.Logger
import app.gardatix.GardatixEndpoints
import app.valreza.LoggingValreZa
import app.valreza.ValreZa

/**
 * Configures logging levels and Gardatix log endpoints based on environment.
 */
class LoggingInitializer {

    open suspend fun execute() {
        applyLogLevel()
    }

    /**
     * Stage builds log at Debug and wrap the Gardatix URLs with logging; all other builds log
     * nothing and use the plain URLs.
     */
    private fun applyLogLevel() {
        if (EnvConfig.getInstance().isStage) {
            Logger.getInstance().setLogLevel(LogLevel.Debug)
            GardatixEndpoints.setUrls(LoggingValreZa(ValreZa()))
        } else {
            Logger.getInstance().setLogLevel(LogLevel.None)
            GardatixEndpoints.setUrls(ValreZa())
        }
    }
}
