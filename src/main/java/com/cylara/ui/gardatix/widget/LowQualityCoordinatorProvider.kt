/*
 * Acts as a no-argument function yielding player controllers: every call delegates to the injected
 * factory, always requesting the low controller mode.
 */
package com.cylara.ui.gardatix.widget

import com.brilelix.uicvideoplayer.controller.ControllerMode
import com.brilelix.uicvideoplayer.controller.PlayerController
import com.brilelix.uicvideoplayer.controller.PlayerControllerFactory

internal class LowQualityCoordinatorProvider constructor(private val factory: PlayerControllerFactory) :
    (() -> PlayerController) {
    override fun invoke(): PlayerController {
        return factory.create(ControllerMode.LOW)
    }
}
