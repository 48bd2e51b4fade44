/*
 * Creates the add-on through ConvivaConfiguration.createAddon over a small DI holding the device
 * context, app configuration, proposition, a tagged string factory for viewer ids, an async scope
 * and a formatter. The add-on is then driven only through AddonMetadataMediator, and its metadata
 * is read afterwards. One test checks the content metadata built from a disabled remote
 * configuration; the other checks that playerErrorMetadata is marked muted only for the code
 * listed in mutedErrorCodes.
 */
package com.sky.core.player.sdk.addon.conviva

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.DeviceContextImpl
import com.sky.core.player.addon.common.InternalCoreAddonApi
import com.sky.core.player.addon.common.data.ObfuscatedProfileId
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.RemoteConfigData
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.util.AnalyticsSolvaRiaFormatter
import com.sky.core.player.addon.common.util.AnalyticsSolvaRiaFormatterImpl
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator
import com.sky.core.player.sdk.addon.metadata.AddonWithMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Conviva add-on its configuration creates over the SDK's DI (for the Peacock proposition),
 * driven as the add-on manager drives it, through its metadata mediator: the session's content
 * metadata reports a disabled remote configuration as "NA", and a player error whose code the
 * configuration mutes is kept from Conviva.
 */
@OptIn(InternalCoreAddonApi::class)
@RunWith(RobolectricTestRunner::class)
class ConvivaConfigurationTest {

    /**
     * Bound under the ASYNC_COROUTINE_SCOPE tag for the add-on and cancelled after each test.
     */
    private val asyncScope = CoroutineScope(Dispatchers.Default)

    private val sdk = DI {
        bind<DeviceContext>() with instance(
            DeviceContextImpl(
                RuntimeEnvironment.getApplication(), "agent", "1.0", "player", "1.0",
                "app", "2.3", "bundle", "45", "en",
            )
        )
        bind<AppConfiguration>() with instance(
            AppConfiguration(isDebug = false, clientName = "client", territory = null, AppConfiguration.Proposition.Peacock)
        )
        // The proposition is bound both inside AppConfiguration and on its own, so either lookup
        // finds the same value.
        bind<AppConfiguration.Proposition>() with instance(AppConfiguration.Proposition.Peacock)
        // Prefixes 'viewer-' to whatever id the add-on asks with; the first test's expected
        // Conviva.viewerId of 'viewer-Conviva' is produced here.
        bind<String>(tag = "OBFUSCATED_PROFILE_ID") with factory { id: ObfuscatedProfileId -> "viewer-$id" }
        bind<CoroutineScope>(tag = "ASYNC_COROUTINE_SCOPE") with instance(asyncScope)
        bind<AnalyticsSolvaRiaFormatter>() with instance(AnalyticsSolvaRiaFormatterImpl())
    }

    /**
     * The unchecked cast lets the mediator wrap the created add-on, metadata below casts the same
     * object to ConvivaAddon, and only the code 'MUTED' is listed as muted.
     */
    @Suppress("UNCHECKED_CAST")
    private val addon = ConvivaConfiguration("customer", null, mutedErrorCodes = listOf("MUTED")).createAddon(sdk)
        as AddonWithMetadata<Any, AddonMetadataAdapter<Any>>
    private val mediator = AddonMetadataMediator(addon)
    /**
     * A getter rather than a stored value, so each read sees the add-on's metadata as it stands
     * after the latest mediator call.
     */
    private val metadata get() = (addon as ConvivaAddon).metadata
    private val options = CommonSessionOptions(advertisingEnabled = false, isAdsOnPauseEnabled = false)

    @After
    fun tearDown() = asyncScope.cancel()

    @Test
    fun aDisabledRemoteConfigurationIsReportedAsNotAvailable() {
        // The remote configuration has a path and a commit hash but is disabled, and the test
        // expects both of them, and the failover reason, to read 'NA' instead of the given values.
        mediator.initialiseAddon(
            CommonSessionItem("asset", CommonPlaybackType.Vod),
            options,
            null,
            SessionMetadata(remoteConfigData = RemoteConfigData(path = "p", commitHash = "h", disabled = true)),
        )
        val content = metadata.contentMetadata
        assertEquals("NA", content["cvsdkConfigVersionPath"])
        assertEquals("NA", content["cvsdkConfigCommitHash"])
        assertEquals("NA", content["cvsdkConfigFailoverReason"])
        assertEquals("viewer-Conviva", content["Conviva.viewerId"])
    }

    @Test
    fun aPlayerErrorIsMutedOnlyWhenTheConfigurationMutesItsCode() {
        // An empty RemoteConfigData is enough here, because this test only looks at errors
        // reported after the session starts.
        mediator.initialiseAddon(
            CommonSessionItem("asset", CommonPlaybackType.Vod), options, null,
            SessionMetadata(remoteConfigData = RemoteConfigData()),
        )
        // A non-fatal error with the muted code is marked muted, and its errorMsg is built as
        // code, ' - ', message, which gives 'MUTED - gone'.
        mediator.nativePlayerDidError(CommonPlayerError("MUTED", "gone", isFatal = false))
        assertTrue(metadata.playerErrorMetadata!!.isMuted)
        assertEquals("MUTED - gone", metadata.playerErrorMetadata!!.errorMsg)
        // An error with a code not in the list replaces the stored error metadata, which is then
        // no longer muted.
        mediator.nativePlayerDidError(CommonPlayerError("OTHER", isFatal = false))
        assertFalse(metadata.playerErrorMetadata!!.isMuted)
    }
}
