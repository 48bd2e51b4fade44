package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.sdk.addon.AdvertisingConfiguration
import com.sky.core.player.sdk.addon.videoAdsConfiguration.VideoAdsConfigurationHandler
import com.sky.core.player.sdk.addon.videoAdsConfiguration.VideoAdsConfigurationHandlerArgs
import com.sky.core.player.sdk.addon.videoAdsConfiguration.VideoAdsConfigurationHandlerInterface
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.provider
import java.lang.ref.WeakReference

/**
 * Binds the video ads configuration (VAC) handler, one for each add-on that asks, on the
 * advertising configuration's VAC URL and timeout (none without one), and the player name it
 * sends: the app's client name.
 */
internal class AddonInjectorImplVideoAdsConfigModuleClosure(
    private val appConfiguration: AppConfiguration,
    private val adConfiguration: AdvertisingConfiguration?,
    private val addonManagerDelegate: WeakReference<AddonManagerDelegate>?,
) : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        with(builder) {
            bind<String>(tag = "PLAYER_NAME") with provider { appConfiguration.clientName }
            bind<VideoAdsConfigurationHandlerInterface>() with factory { args: VideoAdsConfigurationHandlerArgs ->
                VideoAdsConfigurationHandler(
                    args,
                    adConfiguration?.vacUrl,
                    adConfiguration?.vacTimeout,
                    addonManagerDelegate,
                )
            }
        }
    }
}
