/*
 * Builds the Kodein dependency container for the player SDK. Bindings are grouped into named
 * modules held as private properties, and the `di` property imports all of them together with
 * modules from other module objects. Some bindings read mutable state on this injector at lookup
 * time (`configuration`, `videoPlatformIntegrationProvider`, and the injector itself passed into
 * closures), so that state must be assigned before those types are resolved. Other classes get
 * their dependencies through `di`, which this class exposes as a `DIAware`.
 */
package com.sky.core.player.sdk.di

import android.content.Context
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.DeviceContextImpl
import com.sky.core.player.addon.common.internal.util.LogLevel
import com.sky.core.player.sdk.BuildConfig
import com.sky.core.player.sdk.addon.AddonManager
import com.sky.core.player.sdk.core.CoreSDK
import com.sky.core.player.sdk.common.AudioTrackFilter
import com.sky.core.player.sdk.common.HighQualityBiasAudioTrackFilter
import com.sky.core.player.sdk.cvcue.CvCueTriggerController
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.data.DeviceContextArgs
import com.sky.core.player.sdk.data.TickerArgs
import com.sky.core.player.sdk.db.SdkDatabases
import com.sky.core.player.sdk.downloads.DownloadEventManager
import com.sky.core.player.sdk.downloads.DownloadEventManagerImpl
import com.sky.core.player.sdk.networkStats.NetworkStats
import com.sky.core.player.sdk.networkStats.NetworkStatsInterceptor
import com.sky.core.player.sdk.ovpService.OVPService
import com.sky.core.player.sdk.prefetch.PrefetchContainer
import com.sky.core.player.sdk.remoteconfiguration.RemoteConfiguration
import com.sky.core.player.sdk.remoteconfiguration.exception.RemoteConfigurationException
import com.sky.core.player.sdk.time.Clock
import com.sky.core.player.sdk.time.RealClock
import com.sky.core.player.sdk.util.Capabilities
import com.sky.core.player.sdk.util.ThreadScope
import com.sky.core.player.sdk.uuid.UUIDService
import com.sky.core.player.sdk.uuid.UUIDServiceImpl
import java.io.File
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import ovp.service.DependencyMarker
import ovp.service.OvpPlayoutService
import ovp.service.OvpServiceImpl
import playhead.trigger.PlayheadTrigger
import playhead.trigger.PlayheadTriggerController
import ticker.Scheduler
import ticker.Ticker
import useragent.DefaultUserAgentProvider
import useragent.UserAgentProvider

/**
 * Implementation of our kodein dependency injection support.
 */
class CoreInjectorImpl(
    applicationContext: Context,
    userAgentProvider: UserAgentProvider = DefaultUserAgentProvider,
    lazyUniqueDeviceId: Lazy<String>
) : DIAware, CoreInjector {
    /**
     * Kodein's `instance()` delegate on a `DIAware` resolves lazily, so the container is not
     * queried until this property is first read, by which time `di` is initialised.
     */
    override val prefetchContainer: PrefetchContainer by instance()

    /**
     * Reading this before it is assigned throws `IllegalStateException`. The OVP singleton casts
     * it to `OvpPlayoutService` on first resolution, so the assigned object must implement that
     * type.
     */
    override var videoPlatformIntegrationProvider: DependencyMarker by Delegates.notNull()
    /**
     * The `Configuration` binding is a provider that reads this property on each lookup, so a
     * reassignment is seen by later lookups but not by objects already built.
     */
    override var configuration: Configuration by Delegates.notNull()
    @JvmField
    internal var defaultOkHttpClient: OkHttpClient? = null

    // Maps the SDK log level onto the level used by the addons.
    internal fun com.sky.core.player.sdk.data.LogLevel.toAddonLogLevel(): LogLevel = when (this) {
        com.sky.core.player.sdk.data.LogLevel.NONE -> LogLevel.None
        com.sky.core.player.sdk.data.LogLevel.VERBOSE -> LogLevel.Verbose
        com.sky.core.player.sdk.data.LogLevel.DEBUG -> LogLevel.Debug
        com.sky.core.player.sdk.data.LogLevel.INFO -> LogLevel.Info
        com.sky.core.player.sdk.data.LogLevel.WARN -> LogLevel.Warning
        com.sky.core.player.sdk.data.LogLevel.ERROR -> LogLevel.Error
    }

    /**
     * `singleton` builds one instance per container on first lookup, `provider` builds a new one
     * on every lookup, and `factory` builds a new one from the argument passed at lookup.
     */
    private val coreModule = DI.Module(name = "CoreModule") {
        bind<Boolean>(tag = "BUILD_CONFIG_DEBUG") with singleton { BuildConfig.DEBUG }
        bind<Clock>() with singleton { RealClock() }
        bind<Configuration>() with provider { this@CoreInjectorImpl.configuration }
        bind<Context>(tag = "APPLICATION_CONTEXT") with singleton { applicationContext }
        // Each lookup creates a fresh scope, so cancelling one consumer's scope does not cancel
        // another's. The main-thread binding below follows the same rule.
        bind<CoroutineScope>(tag = "ASYNC_COROUTINE_SCOPE") with provider { CoroutineScope(Dispatchers.Default) }
        bind<CoroutineScope>(tag = "MAIN_THREAD_COROUTINE_SCOPE") with provider { CoroutineScope(Dispatchers.Main) }
        // Resolved through the APPLICATION_CONTEXT binding on each lookup rather than captured
        // once.
        bind<File>(tag = "CACHE_DIR") with provider { instance<Context>(tag = "APPLICATION_CONTEXT").cacheDir }
        bind<Scheduler>() with provider { Scheduler() }
        bind<Ticker>() with factory { args: TickerArgs -> Ticker(args) }
        bind<SdkDatabases>() with singleton(creator = SdkDatabasesProvider(applicationContext))
        bind<String>(tag = "BUILD_CONFIG_AD_STRATEGY") with singleton { BuildConfig.AD_STRATEGY }
        bind<String>(tag = "BUILD_CONFIG_PREFERRED_MEDIA_TYPE") with singleton { BuildConfig.PREFERRED_MEDIA_TYPE }
        bind<ThreadScope>() with provider(ThreadScopeProvider)
        // The untagged client and the CACHING_OKHTTP_CLIENT one are separate keys because their
        // tags differ. The untagged one is rebuilt on each lookup, while the cached one is built
        // once.
        bind<OkHttpClient>() with provider(CoreInjectorImplCoreModuleClosure1x14(this@CoreInjectorImpl))
        bind<OkHttpClient.Builder>() with provider(CoreInjectorImplCoreModuleClosure1x15(this@CoreInjectorImpl))
        bind<OkHttpClient>(tag = "CACHING_OKHTTP_CLIENT") with singleton(creator = CoreInjectorImplCoreModuleClosure1x16(this@CoreInjectorImpl))
        bind<String>(tag = "USER_AGENT_STRING") with provider(CapturedStringProvider(userAgentProvider))
        bind<UUIDService>() with singleton { UUIDServiceImpl() }
        bind<PlayheadTriggerController<PlayheadTrigger>>() with singleton(creator = CoreInjectorImplCoreModuleClosure1x19)
        // Re-evaluated on every lookup; the pair carries either a configuration or the exception
        // raised while obtaining it.
        bind<Pair<RemoteConfiguration?, RemoteConfigurationException?>>() with provider(CoreInjectorImplCoreModuleClosure1x20)
        bind<NetworkStats>() with singleton(creator = CoreInjectorImplCoreModuleClosure1x21)
        bind<NetworkStatsInterceptor>() with singleton(creator = CoreInjectorImplCoreModuleClosure1x22)
        // A new filter is built for each `Capabilities` value requested.
        bind<AudioTrackFilter>() with factory { capabilities: Capabilities -> HighQualityBiasAudioTrackFilter(capabilities) }
        bind<CvCueTriggerController>() with singleton(creator = CoreInjectorImplCoreModuleClosure1x24)
    }

    private val capabilitiesModule = DI.Module(name = "CapabilitiesModule", init = CoreInjectorImplCapabilitiesModuleClosure)

    private val androidCoreModule = DI.Module(name = "AndroidCoreModule") {
        androidCoreBindings()
    }

    private val utilsModule = DI.Module(name = "UtilsModule") {
        utilsBindings()
    }

    private val addonComponentsModule = DI.Module(name = "AddOnComponentsModule") {
        // The locale language is read when each `DeviceContext` is built, so a locale change
        // affects only contexts created later. `VERSION_NAME` fills two parameters, and the final
        // untagged `instance()` is resolved by that parameter's type.
        bind<DeviceContext>() with factory { args: DeviceContextArgs ->
            val data = args.config.applicationData
            DeviceContextImpl(
                args.context, instance(tag = CoreInjector.USER_AGENT), CoreSDK.VERSION_NAME, args.config.clientName,
                CoreSDK.VERSION_NAME, data.name, data.version, data.bundleId, data.buildId,
                Locale.getDefault().language, instance()
            )
        }
        bind<AddonManager>() with factory(CoreInjectorImplAddonComponentsModuleClosure1x2(this@CoreInjectorImpl))
    }

    private val ovpModule = DI.Module(name = "OVPModule") {
        // Built once on first lookup, so the cast uses whatever provider was assigned at that
        // moment, and later reassignment has no effect on this service.
        bind<OVPService>() with singleton { OvpServiceImpl(videoPlatformIntegrationProvider as OvpPlayoutService, di) }
    }

    private val bookmarkModule = DI.Module(name = "BookmarkModule") {
        bookmarksBindings()
    }

    /**
     * The device id is handed over still wrapped in `Lazy`, so it is not computed here.
     */
    private val drmMainModule = DI.Module(
        name = "DrmModule-main",
        init = CoreInjectorImplDrmMainModuleClosure(lazyUniqueDeviceId)
    )

    private val downloadModule = DI.Module(name = "DownloadModule-main") {
        // The async scope binding is a provider, so this manager gets its own new scope.
        bind<DownloadEventManager>() with singleton { DownloadEventManagerImpl(instance(tag = CoreInjector.ASYNC_COROUTINE_SCOPE)) }
    }

    private val connectionMonitorModule = DI.Module(name = "ConnectionMonitorModule", init = CoreInjectorImplConnectionMonitorModuleClosure)

    private val playerModule = PlayerModule.module()
    private val playerEngineModule = PlayerEngineModule.module()

    private val prefetchCoreModule = PrefetchCoreModule.module(applicationContext)

    /**
     * `di` is declared after every module property because Kotlin initialises properties in
     * declaration order; moving it above them would import modules that are still null. By default
     * Kodein throws when two imported modules bind the same type and tag, so each type and tag
     * pair must be bound only once across all of these modules.
     */
    override val di: DI = DI {
        // Lets other bindings look up this injector itself under the CORE_INJECTOR tag.
        bind<DIAware>(tag = "CORE_INJECTOR") with instance(this@CoreInjectorImpl)

        import(androidCoreModule)
        import(addonComponentsModule)
        import(bookmarkModule)
        import(connectionMonitorModule)
        import(coreModule)
        import(downloadModule)
        import(drmMainModule)
        import(ovpModule)

        import(playerModule)
        import(playerEngineModule)

        import(utilsModule)
        import(prefetchCoreModule)
        import(capabilitiesModule)

        import(RemoteConfigurationModule.module())
        import(FlavorDependentModule.module(applicationContext))
        import(CdnCapInstructionsModule.module())
        import(SessionModule.module())
    }
}
