/*
 * Hands the application to the injected DeviceType's detect method during startup, registered at
 * low priority.
 */
package initializer

import android.app.Application
import app.config5.DeviceType
import app.auth.guard.InitPriority
import app.auth.guard.Initializer

class DeviceTypeInitializer(
    private val deviceType: DeviceType,
): Initializer {
    private val priority = InitPriority.LOW_PRIORITY

    override fun initialize(application: Application) {
        deviceType.detect(application)
    }

    override fun getPriority() = priority
}
