/*
 * Configures the Adobe media analytics addon with a download-reporting flag and an app ID.
 * createAddon builds the addon by wrapping this configuration and the caller's DI in an
 * AdobeInjector. It then takes that injector's instance tagged ADOBE.
 */
package com.sky.core.player.sdk.addon.adobe

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AnalyticsAddonConfiguration
import com.sky.core.player.addon.common.InternalCoreAddonApi
import com.sky.core.player.addon.common.session.AddonName
import com.sky.core.player.sdk.addon.adobe.di.AdobeInjector

import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

class AdobeMediaConfiguration(val shouldReportDownloadPlayback: Boolean, val adobeAppId: String) :
    AnalyticsAddonConfiguration {
    override var disabledForAutoPlayTrailers: Boolean = false
    override var addonName: AddonName = AddonName.AdobeMedia

    @InternalCoreAddonApi
    override fun createAddon(di: DI): Addon {
        val injector = AdobeInjector(this, di)

        // The addon returned depends on what AdobeInjector binds under the ADOBE tag.
        return injector.direct.instance(tag = "ADOBE")
    }

    /**
     * Only the two constructor values are compared. disabledForAutoPlayTrailers and addonName are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdobeMediaConfiguration) return false

        return shouldReportDownloadPlayback == other.shouldReportDownloadPlayback &&
            adobeAppId == other.adobeAppId
    }

    /**
     * Uses only the flag, which equal instances share, so configurations differing only by app ID
     * get the same hash.
     */
    override fun hashCode(): Int = shouldReportDownloadPlayback.hashCode()
}
