package com.sky.core.player.sdk.addon.conviva

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AnalyticsAddonConfiguration
import com.sky.core.player.addon.common.InternalCoreAddonApi
import com.sky.core.player.addon.common.session.AddonName
import org.kodein.di.DI

/**
 * Configuration class for initializing the ConvivaAddon in the SDK.
 *
 * This class is used to pass configuration parameters such as Conviva customer key and optional gateway URL.
 *
 * @property customerKey The Conviva customer key for authentication.
 * @property gatewayUrl The optional Conviva gateway URL for analytics reporting.
 * @property enableAdInsightsProducer Returns true if the app should enable ad analytics.
 * @property playerName Optional name for the player instance shown in Conviva session listing.
 */
public data class ConvivaConfiguration(
    public val customerKey: String,
    public val gatewayUrl: String?,
    public val mutedErrorCodes: List<String> = emptyList(),
    public val enableAdInsightsProducer: () -> Boolean,
    public val playerName: String? = null,
) : AnalyticsAddonConfiguration {
    /**
     * Read through the producer on every access, so the value can change after the configuration
     * is built.
     */
    @Suppress("UndocumentedPublicProperty")
    public val enableAdInsights: Boolean
        get() = enableAdInsightsProducer()

    /**
     * Fixed-flag form: wraps enableAdInsights in a lambda that always returns it, defaulting to
     * false.
     */
    public constructor(
        customerKey: String,
        gatewayUrl: String?,
        mutedErrorCodes: List<String> = emptyList(),
        enableAdInsights: Boolean = false,
        playerName: String? = null,
    ) : this(
        customerKey,
        gatewayUrl,
        mutedErrorCodes,
        { enableAdInsights },
        playerName,
    )

    @InternalCoreAddonApi
    override fun createAddon(di: DI): Addon? {
        return newConvivaAddonInstance(di, config = this)
    }

    /**
     * Mutable so the addon can be registered under a different name.
     */
    override var addonName: AddonName = AddonName.Conviva

    override var disabledForAutoPlayTrailers: Boolean = false

    /**
     * Always true; no constructor sets it.
     */
    @Suppress("UndocumentedPublicProperty")
    public val shouldReportTimedMetadata: Boolean = true
}
