/*
 * Contract for configuring an OvpPlayoutService with client information and a registered
 * controller SDK, and for creating one.
 */
package ovp.service

import com.sky.core.player.sdk.core.RegisteredControllerSDK
import com.sky.core.player.sdk.data.ClientInformation

interface SdkModuleFactory {
    fun configure(context: OvpPlayoutService, clientInformation: ClientInformation, controllerSdk: RegisteredControllerSDK)
    fun create(): OvpPlayoutService
}
