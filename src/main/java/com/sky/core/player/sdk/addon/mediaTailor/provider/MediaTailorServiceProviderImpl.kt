/*
 * Base class for MediaTailor providers. It resolves a URL encoder, a video ads configuration
 * handler and a logger lazily from the Kodein injector, and gives subclasses a shared ad
 * suppression map for their bootstrap parameters.
 */
package com.sky.core.player.sdk.addon.mediaTailor.provider

import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.internal.util.URLEncoder
import com.sky.core.player.sdk.addon.videoAdsConfiguration.VideoAdsConfigurationHandlerArgs
import com.sky.core.player.sdk.addon.videoAdsConfiguration.VideoAdsConfigurationHandlerInterface
import org.kodein.di.DIAware
import org.kodein.di.instance

internal abstract class MediaTailorServiceProviderImpl(
    injector: DIAware,
    addonName: String,
    loggerTag: String,
) : MediaTailorServiceProvider {

    protected val urlEncoder: URLEncoder by injector.instance()

    /**
     * The handler is requested with an argument built from the addon name and the container
     * itself.
     */
    protected val vacHandler: VideoAdsConfigurationHandlerInterface by injector.di.instance(
        arg = VideoAdsConfigurationHandlerArgs(addonName, injector.di),
    )

    protected val logger: NativeLogger by injector.instance(arg = loggerTag)

    companion object {
        const val BEHIND_LIVE_EDGE = "BEHIND_LIVE_EDGE"
        const val CLOCK_ZERO = "00:00:00"
    }

    /**
     * This builds a new map on each call, pairing mode BEHIND_LIVE_EDGE with value 00:00:00. The
     * proxy provider's setUpAdvertService passes it into its bootstrap parameters.
     */
    protected fun getAdSuppressionStrategy(): Map<String, String> = mapOf(
        "mode" to BEHIND_LIVE_EDGE,
        "value" to CLOCK_ZERO,
    )
}
