package com.sky.core.player.addon.common

import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.ads.SSAIConfiguration

/** An add-on that takes the session's advertising strategy and SSAI configuration (written from its callers). */
interface AdvertisingConfigAddon {
    fun updateAdvertisingConfiguration(advertisingStrategy: AdvertisingStrategy, ssaiConfiguration: SSAIConfiguration?)
}
