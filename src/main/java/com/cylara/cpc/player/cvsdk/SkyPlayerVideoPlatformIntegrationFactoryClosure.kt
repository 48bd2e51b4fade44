/*
 * A module factory passed to SDK registration. configure stores the registered controller SDK on
 * the player and logs the client information. create always returns the same shared
 * VideoPlatformIntegrationProvider object.
 */
package com.cylara.cpc.player.cvsdk

import com.sky.core.player.sdk.core.RegisteredControllerSDK
import com.sky.core.player.sdk.data.ClientInformation
import logging.Log
import ovp.service.OvpPlayoutService
import ovp.service.SdkModuleFactory

class SkyPlayerVideoPlatformIntegrationFactoryClosure internal constructor(private val skyPlayer: SkyPlayer):
    SdkModuleFactory {
    override fun configure(
        provider: OvpPlayoutService,
        clientInformation: ClientInformation,
        registeredControllerSDK: RegisteredControllerSDK
    ) {
        // Pre-init sets this same field too, so whichever assignment runs last wins.
        this.skyPlayer.registeredControllerSDK = registeredControllerSDK
        Log.debug("SkyPlayer", "[configure] clientInformation: %s", clientInformation)
    }

    override fun create(): OvpPlayoutService {
        return VideoPlatformIntegrationProvider
    }
}
