package com.sky.core.player.sdk.prefetch

import com.sky.core.player.addon.common.AddonManagerAction
import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.addon.common.error.AdBreakRequestError
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse

/**
 * Events emitted by the addon manager delegate.
 */
sealed class AddonManagerDelegateEvent {

    /**
     * perform [addonManagerAction]
     */
    data class PerformAction(val addonManagerAction: AddonManagerAction) : AddonManagerDelegateEvent()

    /**
     * Ad break data [adBreakDataHolder] with its source [adbreakSource]
     */
    data class AdDataHolder(val adBreakDataHolder: AdBreakDataHolder, val adbreakSource: SSAIAdBreakSource = SSAIAdBreakSource.MEDIA_TAILOR_TRACKING) :
        AddonManagerDelegateEvent()

    /**
     * [Throwable] [error]
     */
    data class Error(val error: Throwable) : AddonManagerDelegateEvent()

    /**
     * warning with [code] and [message]
     */
    data class Warning(val code: String, val message: String) : AddonManagerDelegateEvent()

    /**
     * VAM success with this [videoAdsConfigurationResponse]
     */
    data class VamSuccess(val videoAdsConfigurationResponse: VideoAdsConfigurationResponse) : AddonManagerDelegateEvent()

    /**
     * VAM error with [AdBreakRequestError]
     */
    data class VamError(val adBreakRequestError: AdBreakRequestError) : AddonManagerDelegateEvent()
}
