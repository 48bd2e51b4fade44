/*
 * Runs at startup as a high-priority Initializer, giving the Application to the EnvConfig it was
 * built with and logging that it ran.
 */
package app.config2

import android.app.Application
import app.auth.guard.InitPriority
import app.auth.guard.Initializer
import app.logging.Log

/**
 * The class EnvironmentConfigInitializer
 *
 * Hands the application to [EnvConfig] with high priority.
 *
 */
class EnvironmentConfigInitializer(
  private val environmentConfig: EnvConfig
) : Initializer {

  override fun getPriority(): InitPriority = InitPriority.HIGH_PRIORITY

  override fun initialize(application: Application) {
    environmentConfig.setContext(application)
    Log.debug("EnvironmentConfigAppInitializer", "EnvironmentConfigAppInitializer initialize")
  }
}
