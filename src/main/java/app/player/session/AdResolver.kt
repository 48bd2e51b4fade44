/*
 * Decides whether a playback session should use SSAI. resolveStrategy picks an advertising
 * strategy by taking a per-session override if one is set, and otherwise asking the strategy
 * provider of the configured media type for the current playback type. shouldUseSsai then maps
 * that strategy to a yes or no, and anything other than the two SSAI strategies gives false. A
 * separate helper reports whether an advertising configuration's VAC URL is null or empty.
 */
package app.player.session

import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.sdk.addon.AdvertisingConfiguration
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.data.SessionOptions
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

private fun resolveStrategy(
    kodein: DIAware,
    configuration: Configuration,
    playbackType: CommonPlaybackType,
    sessionOptions: SessionOptions?,
): AdvertisingStrategy {
    // The media type key is read from the DI container under a build-config tag.
    val mediaType = configuration.getAdvertisingConfiguration(
        kodein.direct.instance<String>(tag = "BUILD_CONFIG_PREFERRED_MEDIA_TYPE")
    )

    // A non-null session override wins even when the provider would choose differently.
    return sessionOptions?.advertisingStrategyOverride
        ?: mediaType.strategyProvider.strategyForType(playbackType)
}

fun shouldUseSsai(
    kodein: DIAware,
    configuration: Configuration,
    playbackType: CommonPlaybackType,
    sessionOptions: SessionOptions?,
): Boolean {
    val strategy = resolveStrategy(kodein, configuration, playbackType, sessionOptions)

    return when (strategy) {
        // For SSAI strategies, true only when an SSAI configuration provider is set.
        AdvertisingStrategy.ManualSSAI,
        AdvertisingStrategy.AutomaticSSAI ->
            configuration.ssaiConfigurationProvider != null

        else -> false
    }
}

fun AdvertisingConfiguration.isVacUrlEmpty(): Boolean {
    return vacUrl.isNullOrEmpty()
}
