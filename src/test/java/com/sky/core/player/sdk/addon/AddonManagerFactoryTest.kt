/*
 * Builds one add-on manager through AddonManagerFactory.create, with a single extra add-on
 * configuration whose add-on records the errors it receives and whose createAddon keeps the DI it
 * was given. The first test starts a session, resolves AddonErrorDispatcher from that captured DI
 * and checks that the recording add-on receives the error. The second test sets up advert add-ons
 * under a ManualCSAI strategy and checks that the manager then skips watched breaks.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AddonConfiguration
import com.sky.core.player.addon.common.DeviceContextImpl
import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.error.AddonError
import com.sky.core.player.addon.common.error.AddonLoadingError
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.RemoteConfigData
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakPolicyConfiguration
import com.sky.core.player.sdk.addon.externalDisplay.ExternalDisplayConfiguration
import com.sky.core.player.sdk.addon.freewheel.FreewheelConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The add-on manager the factory makes takes its add-ons through the add-on injector: an add-on's
 * error reaches the manager (and from it every add-on), and a session's advert add-ons come from
 * the proposition's creator by the advertising strategy.
 */
@RunWith(RobolectricTestRunner::class)
class AddonManagerFactoryTest {

    private val received = mutableListOf<AddonError>()
    /**
     * Null until the manager calls createAddon on recordingConfiguration; the !! in the first test
     * relies on that call having happened by then.
     */
    private var addonDi: DI? = null

    private val recordingAddon = object : Addon {
        override fun name() = "recording"
        override fun initialiseAddon(
            sessionItem: CommonSessionItem,
            sessionOptions: CommonSessionOptions?,
            userMetadata: UserMetadata?,
            sessionMetadata: SessionMetadata,
        ) = true
        override fun onAddonError(error: AddonError) {
            received += error
        }
    }

    private val recordingConfiguration = object : AddonConfiguration {
        // Returns the same recording add-on each time and stores the DI it was created with, so
        // the test can resolve the dispatcher from the container the add-on sees.
        override fun createAddon(di: DI): Addon = recordingAddon.also { addonDi = di }
    }

    private val advertising = AdvertisingConfiguration(
        preferredMediaType = "video/mp4",
        strategyProvider = object : AdvertisingStrategyProvider {
            // Every playback type maps to ManualCSAI, so the second test's advert setup for the
            // Vod item follows that strategy.
            override fun strategyForType(playbackType: CommonPlaybackType) = AdvertisingStrategy.ManualCSAI
        },
        freewheelConfiguration = FreewheelConfiguration("http://127.0.0.1:9/", null, "1", "profile", "device"),
        adBreakPolicyConfiguration = AdBreakPolicyConfiguration(contentPlaybackThresholdInSeconds = 60, ignoreWatchedFlag = false),
    )

    private val manager = AddonManagerFactory.create(
        DeviceContextImpl(RuntimeEnvironment.getApplication(), "agent", "1", "player", "1", "app", "1", "bundle", "1", "en"),
        AddonFactoryConfiguration(
            advertising,
            AppConfiguration(false, "client", "US", AppConfiguration.Proposition.Peacock),
            DisplayAddonsConfiguration(ExternalDisplayConfiguration(false), false),
            null,
            listOf(recordingConfiguration),
        ),
        emptyMap(),
        emptyMap(),
    )

    private val item = CommonSessionItem("content", CommonPlaybackType.Vod)
    private val options = CommonSessionOptions(advertisingEnabled = true, isAdsOnPauseEnabled = false)
    private val metadata = SessionMetadata(remoteConfigData = RemoteConfigData())

    @Test
    fun anAddonErrorReachesTheManagerAndEveryAddon() = runBlocking {
        // The session is started and awaited before the error is sent, because addonDi!! below
        // needs createAddon to have run.
        manager.initialiseSession(item, options, null, metadata).await()
        val error = AddonLoadingError("freewheel")
        // The dispatcher is taken from the add-on's own DI, the path an add-on would use, and the
        // list comparison checks that the error arrives exactly once.
        addonDi!!.direct.instance<AddonErrorDispatcher>().sendAddonError(error)
        assertEquals(listOf<AddonError>(error), received)
    }

    @Test
    fun theAdvertStrategyGivesTheSessionItsAdvertAddons() {
        // The call is not awaited, so the check on shouldSkipWatchedAdBreaks runs as soon as it
        // returns.
        manager.initialiseAdvertAddons(item, options, null, advertising, metadata)
        assertTrue(manager.shouldSkipWatchedAdBreaks())
    }
}
