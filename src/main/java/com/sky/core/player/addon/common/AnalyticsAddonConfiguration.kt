package com.sky.core.player.addon.common

import com.sky.core.player.addon.common.session.AddonName

/**
 * The configuration of an analytics add-on, which the app can turn off for auto-play trailers.
 */
interface AnalyticsAddonConfiguration : AddonConfiguration {
    var addonName: AddonName
    var disabledForAutoPlayTrailers: Boolean
}
