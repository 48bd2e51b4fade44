package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.error.CommonPlayerError

/**
 * Notifies an [Addon] that the CDN was switched.
 *
 * @property failoverUrl The URL switched to
 * @property failoverCdn The CDN switched to
 * @property error The error that triggered the CDN switch
 */
internal class AddonManagerImplOnCdnSwitchedClosure(private val failoverUrl: String, private val failoverCdn: String, private val error: CommonPlayerError) :
    (Addon) -> Unit {
    /**
     * URL, CDN and triggering error are captured together and passed in this order to every addon.
     */
    override fun invoke(addon: Addon) {
        addon.onCdnSwitched(failoverUrl, failoverCdn, error)
    }
}
