/*
 * Builds a minimal Configuration and checks what toAddonFactoryConfiguration passes on: the
 * advertising strategy its provider gives for each CommonPlaybackType, the VAC URL, and ComScore's
 * autoplay trailer flag. strategies() asks the provider about every playback type, so one
 * assertion can cover all of them.
 */
package com.sky.core.player.sdk.data

import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.session.AddonName
import com.sky.core.player.sdk.addon.AdvertisingStrategyProvider
import com.sky.core.player.sdk.addon.SSAIConfigurationProvider
import com.sky.core.player.sdk.addon.comScore.ComScoreConfiguration
import java.util.EnumMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * What the SDK's configuration hands to the add-on factory: the ad strategy for each playback
 * type and the analytics add-ons' autoplay trailer setting.
 */
class ConfigurationTest {

    private fun configuration() = Configuration(ClientInformation("StandInCable", Proposition.Peacock, "US"))

    /**
     * advertisingConfiguration is expected to be present; the !! fails the test if it is null.
     */
    private fun Configuration.strategies() =
        toAddonFactoryConfiguration(isDebug = false, preferredMediaType = "hls").advertisingConfiguration!!
            .strategyProvider.let { provider -> CommonPlaybackType.values().associateWith { provider.strategyForType(it) } }

    @Test
    fun withoutAnSsaiProviderEveryTypeHasClientSideAds() {
        // Only a VAC configuration is set, with no SSAI provider.
        val config = configuration().apply { vacConfiguration = VacConfiguration("https://vac.example/", "player") }

        assertEquals(setOf(AdvertisingStrategy.AutomaticCSAI), config.strategies().values.toSet())
        // The VAC base URL reaches the ad add-ons as their VAC URL.
        assertEquals(
            "https://vac.example/",
            config.toAddonFactoryConfiguration(false, "hls").advertisingConfiguration!!.vacUrl
        )
    }

    @Test
    fun anSsaiProviderDecidesLiveTypesByTheirConfigurationAndMakesVodManual() {
        // Linear gets a manual MediaTailor configuration and every other type an automatic one.
        val config = configuration().apply {
            ssaiConfigurationProvider = object : SSAIConfigurationProvider {
                override fun configurationForType(playbackType: CommonPlaybackType): SSAIConfiguration =
                    if (playbackType == CommonPlaybackType.Linear) {
                        SSAIConfiguration.MediaTailor.ManualMediaTailor("https://proxy/", null, "https://vod/")
                    } else {
                        SSAIConfiguration.MediaTailor.AutomaticMediaTailor("https://proxy/", enableVAMProxy = false)
                    }
            }
        }

        val strategies = config.strategies()
        // Linear follows its manual configuration and SingleLiveEvent its automatic one. Vod comes
        // out as ManualSSAI although the provider gave it an automatic configuration, and Download
        // stays on client-side ads.
        assertEquals(AdvertisingStrategy.ManualSSAI, strategies[CommonPlaybackType.Linear])
        assertEquals(AdvertisingStrategy.AutomaticSSAI, strategies[CommonPlaybackType.SingleLiveEvent])
        assertEquals(AdvertisingStrategy.ManualSSAI, strategies[CommonPlaybackType.Vod])
        assertEquals(AdvertisingStrategy.AutomaticCSAI, strategies[CommonPlaybackType.Download])

        // The client's own strategy provider wins over the default one.
        config.advertisingStrategyProvider = object : AdvertisingStrategyProvider {
            // Returns None for every type.
            override fun strategyForType(playbackType: CommonPlaybackType) = AdvertisingStrategy.None
        }
        // Although it is set after the SSAI provider, this provider's None holds for every type.
        assertEquals(setOf(AdvertisingStrategy.None), config.strategies().values.toSet())
    }

    @Test
    fun analyticsAddonsAreTurnedOffForAutoplayTrailersOnlyWhereTheClientSaysSo() {
        val comScore = ComScoreConfiguration("publisher", "secret")
        val config = configuration().apply {
            addonConfigurations = listOf(comScore)
            // Only Nielsen is marked, so ComScore is left on.
            disableAnalyticsForAutoPlayTrailers = EnumMap<AddonName, Boolean>(AddonName::class.java)
                .apply { put(AddonName.Nielsen, true) }
        }

        // The result is not used; the call matters for what it writes onto comScore.
        config.toAddonFactoryConfiguration(false, "hls")
        assertFalse(comScore.disabledForAutoPlayTrailers)

        // The EnumMap is changed in place, so marking Comscore turns its flag on at the next
        // conversion.
        config.disableAnalyticsForAutoPlayTrailers[AddonName.Comscore] = true
        // The add-on configurations come through as the same list, and the same ComScore object
        // now has its flag set.
        assertEquals(listOf(comScore), config.toAddonFactoryConfiguration(false, "hls").addonConfigurations)
        assertTrue(comScore.disabledForAutoPlayTrailers)
    }
}
