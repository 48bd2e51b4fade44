package com.sky.core.player.sdk.data

import android.content.Context
import com.sky.core.player.addon.common.AddonConfiguration
import com.sky.core.player.addon.common.AnalyticsAddonConfiguration
import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.session.AddonName
import com.sky.core.player.sdk.addon.AddonFactoryConfiguration
import com.sky.core.player.sdk.addon.AdvertisingConfiguration
import com.sky.core.player.sdk.addon.AdvertisingStrategyProvider
import com.sky.core.player.sdk.addon.DisplayAddonsConfiguration
import com.sky.core.player.sdk.addon.SSAIConfigurationProvider
import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakPolicyConfiguration
import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryConfiguration
import com.sky.core.player.sdk.addon.externalDisplay.ExternalDisplayConfiguration
import com.sky.core.player.sdk.addon.freewheel.FreewheelConfiguration
import com.sky.core.player.sdk.common.DrmSecurityLevelMode
import com.sky.core.player.sdk.playerController.PlayerControllerManager
import com.sky.core.player.sdk.trackselection.VideoQualityCap
import com.sky.core.player.sdk.util.NetworkMonitor
import okhttp3.OkHttpClient
import java.util.EnumMap
import kotlin.properties.Delegates
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Top-level configuration for the video player SDK.
 *
 * This class holds all settings required to initialise and run the player,
 * including client identity, DRM behaviour, network setup, advertising config,
 * analytics sampling, and display options.
 */
data class Configuration @JvmOverloads constructor(

    /**
     * Client information about the app integrating the SDK.
     *
     * This includes the territory and proposition.
     */
    var clientInformation: ClientInformation,
    /**
     * Defines how hardware DRM security level should be determined.
     *
     * Defaults to [DrmSecurityLevelMode.INTERNAL_ALLOWLIST].
     */
    val drmSecurityLevelMode: DrmSecurityLevelMode = DrmSecurityLevelMode.INTERNAL_ALLOWLIST,
    /**
     * Device capabilities sent from the app to the player.
     */
    val deviceCapabilities: String? = null,
    /**
     * Client name used to identify the player implementation.
     * Defaults to "android-cvsdk".
     */
    var clientName: String = "android-cvsdk",

    /**
     * Timeout in milliseconds for buffering before playback fails.
     * Set to [BUFFERING_TIMEOUT_DISABLED] to disable the timeout.
     * Default is 1 minute.
     */
    var bufferingLimitInMilliseconds: Long = 1.minutes.inWholeMilliseconds,

    /**
     * Optional custom OkHttp client.
     */
    var okHttpClient: OkHttpClient? = null,

    /**
     * Optional network monitor provider.
     */
    var networkMonitorProvider: ((context: Context) -> NetworkMonitor)? = null,

    /**
     * Optional configuration for the event boundary service
     */
    var eventBoundaryConfiguration: EventBoundaryConfiguration? = null,

    /**
     * Optional configuration for Freewheel advertising integration.
     */
    var freewheelConfiguration: FreewheelConfiguration? = null,

    /**
     * Optional configuration for VAC
     */
    var vacConfiguration: VacConfiguration? = null,

    /**
     * Optional SSAIConfigurationProvider is used to specify which SSAI configuration is used for each playback type.
     */
    var ssaiConfigurationProvider: SSAIConfigurationProvider? = null,

    /**
     * Optional configuration to control ad break behaviour.
     */
    var adBreakPolicyConfiguration: AdBreakPolicyConfiguration? = null,

    /**
     * Optional remote config settings.
     */
    var remoteConfigSettings: RemoteConfigSettings? = null,

    /**
     * Optional provider for advertising strategy.
     * If not set, a default strategy based on playback type will be used.
     */
    var advertisingStrategyProvider: AdvertisingStrategyProvider? = null,

    /**
     * Optional config for PlayerControllerManager.
     */
    var playerControllerManagerConfig: PlayerControllerManager.Config? = null,

    /**
     * Logging configuration.
     * Defaults to [LogLevel.VERBOSE].
     */
    var loggingConfiguration: LoggingConfiguration = LoggingConfiguration(minLogLevel = LogLevel.VERBOSE),

    /**
     * The interval in milliseconds at which the SDK sends sampled analytics events.
     * Default is every 20 seconds.
     */
    var analyticsEventsSamplingMilliseconds: Long = DEFAULT_ANALYTICS_SAMPLING_INTERVAL.inWholeMilliseconds,

    /**
     * Configuration for display addons, including external display support.
     */
    var displayAddonsConfiguration: DisplayAddonsConfiguration = DisplayAddonsConfiguration(
        ExternalDisplayConfiguration(true),
        true,
    ),

    /**
     * List of video quality caps based on DRM type.
     */
    var drmCapabilityVideoCaps: List<VideoQualityCap.DrmCapabilityVideoQualityCap> = emptyList(),

    /**
     * Additional addon configurations passed on to the addon factory.
     */
    var addonConfigurations: List<AddonConfiguration> = emptyList(),

    /**
     * Whether to disable analytics for autoplay trailers, per addon.
     *
     * Analytics addons without an entry set to true remain enabled.
     */
    var disableAnalyticsForAutoPlayTrailers: EnumMap<AddonName, Boolean> = EnumMap(AddonName::class.java)

) {
    /**
     * Application data; must be set before it is read.
     */
    var applicationData: ApplicationData by Delegates.notNull()

    /**
     * Resolves the appropriate SSAI strategy from a provider.
     *
     * Checks the configuration for the given playback type. If it's manual, [AdvertisingStrategy.ManualSSAI] is used,
     * otherwise defaults to [AdvertisingStrategy.AutomaticSSAI].
     */
    private fun getSSAIConfigurationForType(
        ssaiConfigurationProvider: SSAIConfigurationProvider,
        playbackType: CommonPlaybackType
    ): AdvertisingStrategy =
        when (ssaiConfigurationProvider.configurationForType(playbackType)) {
            is SSAIConfiguration.MediaTailor.ManualMediaTailor -> AdvertisingStrategy.ManualSSAI
            else -> AdvertisingStrategy.AutomaticSSAI
        }

    /**
     * Applies the autoplay trailer analytics setting to each analytics addon configuration.
     */
    private fun updateAnalyticsAddonsConfiguration(
        addonConfigurations: List<AddonConfiguration>,
        disableAnalyticsForAutoPlayTrailers: EnumMap<AddonName, Boolean>
    ): List<AddonConfiguration> {
        // The result is a new read-only list in the same order, with every element kept;
        // non-analytics configurations pass through untouched, and an empty input gives an empty
        // list.
        return mutableListOf<AddonConfiguration>().apply {
            addonConfigurations.forEach {
                if (it is AnalyticsAddonConfiguration) {
                    // This sets the flag on the same configuration objects held in
                    // addonConfigurations, not on copies, so every holder of those objects sees
                    // it. A missing map entry and an entry of false both give false.
                    it.disabledForAutoPlayTrailers =
                        disableAnalyticsForAutoPlayTrailers[it.addonName] == true
                }
                add(it)
            }
        }.toList()
    }

    // A caller-supplied advertisingStrategyProvider always wins; the default provider is built
    // only when none is set.
    internal fun getAdvertisingConfiguration(preferredMediaType: String): AdvertisingConfiguration =
        AdvertisingConfiguration(
            vacUrl = this.vacConfiguration?.baseUrl,
            preferredMediaType = preferredMediaType,
            strategyProvider = this.advertisingStrategyProvider
                ?: getDefaultAdvertisingStrategyProvider(),
            freewheelConfiguration = this.freewheelConfiguration,
            ssaiConfigurationProvider = this.ssaiConfigurationProvider,
            adBreakPolicyConfiguration = this.adBreakPolicyConfiguration
        )

    /**
     * Defines the default ad strategy based on content type.
     *
     * In this implementation:
     * - Linear and Live types use automatic or manual SSAI logic when an SSAI provider is set, otherwise client-side ads
     * - VOD-like types use manual SSAI when an SSAI provider is set, otherwise client-side ads
     * - Download uses client-side ads
     */
    internal fun getDefaultAdvertisingStrategyProvider() =
        object : AdvertisingStrategyProvider {
            // This reads ssaiConfigurationProvider from the enclosing Configuration each time it
            // is called, so later changes to that var change the strategy returned by an already
            // created default provider.
            override fun strategyForType(playbackType: CommonPlaybackType): AdvertisingStrategy =
                when (playbackType) {
                    // The when is exhaustive over CommonPlaybackType, so adding a playback type
                    // makes this fail to compile until the new type is given a strategy here.
                    CommonPlaybackType.Linear,
                    CommonPlaybackType.LiveStb,
                    CommonPlaybackType.SingleLiveEvent -> {
                        // The provider's configuration for this playback type decides the
                        // strategy: ManualMediaTailor gives ManualSSAI and anything else,
                        // including null, gives AutomaticSSAI. Only a missing provider falls back
                        // to client-side ads.
                        ssaiConfigurationProvider?.let { provider ->
                            getSSAIConfigurationForType(
                                ssaiConfigurationProvider = provider,
                                playbackType = playbackType,
                            )
                        } ?: AdvertisingStrategy.AutomaticCSAI
                    }
                    CommonPlaybackType.Vod,
                    CommonPlaybackType.VodStb,
                    CommonPlaybackType.Preview,
                    CommonPlaybackType.Clip,
                    CommonPlaybackType.FullEventReplay -> {
                        // VOD-like types never consult the provider's per-type configuration: any
                        // non-null provider means ManualSSAI, even when that type would map to an
                        // automatic MediaTailor setup.
                        if (ssaiConfigurationProvider != null) AdvertisingStrategy.ManualSSAI else AdvertisingStrategy.AutomaticCSAI
                    }
                    // Downloads always use client-side ads, whatever SSAI provider is set.
                    CommonPlaybackType.Download -> AdvertisingStrategy.AutomaticCSAI
                }
        }

    // The analytics addon flags are applied while the factory configuration is built, so changes
    // to disableAnalyticsForAutoPlayTrailers take effect the next time this is called.
    internal fun toAddonFactoryConfiguration(
        isDebug: Boolean,
        preferredMediaType: String,
    ): AddonFactoryConfiguration =
        AddonFactoryConfiguration(
            advertisingConfiguration = getAdvertisingConfiguration(preferredMediaType),
            appConfiguration = AppConfiguration(
                isDebug,
                clientName,
                clientInformation.territory,
                clientInformation.proposition.toCommon()
            ),
            displaysConfiguration = displayAddonsConfiguration,
            eventBoundaryConfig = eventBoundaryConfiguration,
            addonConfigurations = updateAnalyticsAddonsConfiguration(
                addonConfigurations,
                disableAnalyticsForAutoPlayTrailers
            )
        )

    internal fun update(updatableAddonsConfiguration: UpdatableAddonsConfiguration): Configuration {
        // Only the event boundary configuration and the addon list are replaced; every other
        // setting is carried over, and the original instance is left unchanged.
        return this.copy(
            eventBoundaryConfiguration = updatableAddonsConfiguration.eventBoundaryConfiguration,
            addonConfigurations = updatableAddonsConfiguration.addonConfigurations
        ).also {
            // copy() only carries constructor parameters, so the notNull-delegated applicationData
            // has to be set by hand here; without this line, any read of applicationData on the
            // updated instance throws IllegalStateException.
            it.applicationData = this.applicationData
        }
    }

    // Providers and the HTTP client are compared by identity; applicationData takes part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Configuration) return false
        if (clientInformation != other.clientInformation) return false
        if (drmSecurityLevelMode != other.drmSecurityLevelMode) return false
        if (deviceCapabilities != other.deviceCapabilities) return false
        if (clientName != other.clientName) return false
        if (bufferingLimitInMilliseconds != other.bufferingLimitInMilliseconds) return false
        // The HTTP client, the providers and the controller config use reference equality, so two
        // instances built with equivalent but separate objects compare unequal. Lambdas such as
        // networkMonitorProvider compare equal only when they are the same object.
        if (okHttpClient !== other.okHttpClient) return false
        if (networkMonitorProvider !== other.networkMonitorProvider) return false
        if (eventBoundaryConfiguration != other.eventBoundaryConfiguration) return false
        if (freewheelConfiguration != other.freewheelConfiguration) return false
        if (vacConfiguration != other.vacConfiguration) return false
        if (ssaiConfigurationProvider !== other.ssaiConfigurationProvider) return false
        if (adBreakPolicyConfiguration != other.adBreakPolicyConfiguration) return false
        if (remoteConfigSettings != other.remoteConfigSettings) return false
        if (advertisingStrategyProvider !== other.advertisingStrategyProvider) return false
        if (playerControllerManagerConfig !== other.playerControllerManagerConfig) return false
        if (loggingConfiguration != other.loggingConfiguration) return false
        if (analyticsEventsSamplingMilliseconds != other.analyticsEventsSamplingMilliseconds) return false
        if (displayAddonsConfiguration != other.displayAddonsConfiguration) return false
        // Reading applicationData throws IllegalStateException if it was never set, so comparing
        // two different instances needs it set on both; the identity check above skips this read.
        if (applicationData != other.applicationData) return false
        if (drmCapabilityVideoCaps != other.drmCapabilityVideoCaps) return false
        if (addonConfigurations != other.addonConfigurations) return false
        if (disableAnalyticsForAutoPlayTrailers != other.disableAnalyticsForAutoPlayTrailers) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with 0 for null fields,
        // following the same field order that equals checks.
        var result = clientInformation.hashCode()
        result = 31 * result + drmSecurityLevelMode.hashCode()
        result = 31 * result + (deviceCapabilities?.hashCode() ?: 0)
        result = 31 * result + clientName.hashCode()
        result = 31 * result + bufferingLimitInMilliseconds.hashCode()
        // These fields use their own hashCode while equals uses identity. Equal instances still
        // share a hash, because identical references give identical hashes.
        result = 31 * result + (okHttpClient?.hashCode() ?: 0)
        result = 31 * result + (networkMonitorProvider?.hashCode() ?: 0)
        result = 31 * result + (eventBoundaryConfiguration?.hashCode() ?: 0)
        result = 31 * result + (freewheelConfiguration?.hashCode() ?: 0)
        result = 31 * result + (vacConfiguration?.hashCode() ?: 0)
        result = 31 * result + (ssaiConfigurationProvider?.hashCode() ?: 0)
        result = 31 * result + (adBreakPolicyConfiguration?.hashCode() ?: 0)
        result = 31 * result + (remoteConfigSettings?.hashCode() ?: 0)
        result = 31 * result + (advertisingStrategyProvider?.hashCode() ?: 0)
        result = 31 * result + (playerControllerManagerConfig?.hashCode() ?: 0)
        result = 31 * result + loggingConfiguration.hashCode()
        result = 31 * result + analyticsEventsSamplingMilliseconds.hashCode()
        result = 31 * result + displayAddonsConfiguration.hashCode()
        // Like equals, this throws IllegalStateException until applicationData has been set, so an
        // instance must not be hashed, for example as a map key or set element, before then.
        result = 31 * result + applicationData.hashCode()
        result = 31 * result + drmCapabilityVideoCaps.hashCode()
        result = 31 * result + addonConfigurations.hashCode()
        result = 31 * result + disableAnalyticsForAutoPlayTrailers.hashCode()
        return result
    }

    // BUFFERING_TIMEOUT_DISABLED is 0, so a buffering limit of 0 turns the timeout off rather than
    // failing at once.
    companion object {
        /**
         * Use [BUFFERING_TIMEOUT_DISABLED] to disable the player from erroring out due to stuck Buffering state.
         * See [bufferingLimitInMilliseconds].
         */
        const val BUFFERING_TIMEOUT_DISABLED = 0L

        /**
         * This is 20 seconds, which becomes 20000 as the default
         * analyticsEventsSamplingMilliseconds.
         */
        val DEFAULT_ANALYTICS_SAMPLING_INTERVAL = 20.seconds
    }
}
