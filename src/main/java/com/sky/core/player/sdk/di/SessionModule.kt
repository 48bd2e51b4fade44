/*
 * Declares a Kodein module of session-level bindings, each made in one of three ways. Singletons
 * (player capabilities, DRM provider, prefetch container) are built once on first lookup and
 * shared by every session of the injector. Providers are rebuilt on each lookup. Factories take an
 * argument from the caller (a URI builder, prefetching args, a timeout or status controller args)
 * and make a new object on each call. Dependencies are resolved from the injector when a binding
 * is looked up, not when the module is declared.
 */
package com.sky.core.player.sdk.di

import android.content.Context
import android.graphics.Point
import android.media.AudioManager
import android.media.MediaCodecList
import android.net.Uri
import androidx.core.hardware.display.DisplayManagerCompat
import app.player.session.DelayedStatusChangedControllerArgs
import buildprop.DefaultBuildPropProvider
import com.sky.core.player.sdk.addon.AdvertisingConfiguration
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.data.PrefetchingControllerArgs
import com.sky.core.player.sdk.playerEngine.drm.DeviceDrmProvider
import com.sky.core.player.sdk.playerEngine.drm.DrmProvider
import com.sky.core.player.sdk.prefetch.PrefetchContainer
import com.sky.core.player.sdk.prefetch.PrefetchContainerImpl
import com.sky.core.player.sdk.sessionController.BufferingTimer
import com.sky.core.player.sdk.sessionController.DelayedStatusChangedController
import com.sky.core.player.sdk.sessionController.SessionPrecursor
import com.sky.core.player.sdk.sessionController.SessionPrecursorImpl
import com.sky.core.player.sdk.util.Capabilities
import com.sky.core.player.sdk.util.HardwareCapabilitiesImpl
import com.sky.core.player.sdk.util.ManifestManipulatorUtil
import com.sky.core.player.sdk.util.MediaDrmCapabilities
import com.sky.core.player.sdk.util.PlayerCapabilities
import com.sky.core.player.sdk.util.TestOverrides
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import playerutil.DisplayManagerDisplay4kChecker
import playerutil.ReflectiveSystemProperties
import playerutil.SdkIntChecker
import playerutil.UriManifestManipulator

/**
 * What a session looks up in the core injector: the player's capabilities (the device's hardware
 * capabilities), its DRM provider, the prefetch container, the advertising configuration, the
 * manifest manipulator, a session precursor for each session (or prefetch), its buffering timer and
 * its delayed status controller.
 */
internal object SessionModule {
    fun module(): DI.Module = DI.Module(name = "SessionModule") {
        // As a singleton, the device probing here (codecs, displays, audio, DRM) runs once, on
        // first lookup, and every session sees the same result.
        bind<Capabilities>(tag = CoreInjector.CAPABILITIES_SCOPE_PLAYER) with singleton {
            val context = instance<Context>(tag = CoreInjector.APPLICATION_CONTEXT)
            // One display manager feeds both the hardware capabilities and the 4K checker, so both
            // read the same displays.
            val displayManager = DisplayManagerCompat.getInstance(context)
            // One checker is shared by the DRM capabilities and the hardware capabilities, so both
            // apply the same SDK level test.
            val sdkChecker = SdkIntChecker()
            // The 4K checker reads each display's real size into a fresh Point; getRealSize is
            // deprecated, which is why that warning is suppressed.
            PlayerCapabilities(
                HardwareCapabilitiesImpl(
                    context = context,
                    codecs = MediaCodecList(MediaCodecList.ALL_CODECS),
                    buildPropProvider = DefaultBuildPropProvider(),
                    displayManager = displayManager,
                    display4kChecker = DisplayManagerDisplay4kChecker(displayManager) { display ->
                        Point().also { @Suppress("DEPRECATION") display.getRealSize(it) }
                    },
                    audioManager = context.getSystemService(AudioManager::class.java)!!,
                    systemPropertiesProvider = ReflectiveSystemProperties(),
                    mediaDrmCapabilities = MediaDrmCapabilities(instance(), sdkChecker),
                    sdkChecker = sdkChecker,
                    testOverrides = instance<TestOverrides>(),
                )
            )
        }
        // The untagged binding only forwards to the tagged singleton, so it never makes a second
        // instance; lookups with or without the tag get the same object.
        bind<Capabilities>() with provider { instance<Capabilities>(tag = CoreInjector.CAPABILITIES_SCOPE_PLAYER) }
        // DeviceDrmProvider keeps no DRM session, so one instance can serve every session.
        bind<DrmProvider>() with singleton { DeviceDrmProvider() }
        // One container for the injector, so a session can find the controller that prefetched its
        // item.
        bind<PrefetchContainer>() with singleton { PrefetchContainerImpl() }
        // Rebuilt at each lookup from the Configuration binding and the build config's preferred
        // media type; no copy is kept.
        bind<AdvertisingConfiguration>() with provider {
            instance<Configuration>().getAdvertisingConfiguration(instance(tag = CoreInjector.BUILD_CONFIG_PREFERRED_MEDIA_TYPE))
        }
        // Each call wraps the caller's Uri.Builder in a new manipulator; nothing is shared between
        // calls.
        bind<ManifestManipulatorUtil>() with factory { builder: Uri.Builder -> UriManifestManipulator(builder) }
        // Each precursor gets this injector (di) and looks up its own dependencies from it; a new
        // one is made for each prefetching args.
        bind<SessionPrecursor>() with factory { args: PrefetchingControllerArgs -> SessionPrecursorImpl(args, di) }
        // The caller gives the timeout in milliseconds, so 30000 gives a timer of 30 seconds.
        bind<BufferingTimer>() with factory { timeoutMs: Long -> BufferingTimer(timeoutMs) }
        // Unpacks the args into the controller's listener, options and thread scope, making a new
        // controller on each call.
        bind<DelayedStatusChangedController>() with factory { args: DelayedStatusChangedControllerArgs ->
            DelayedStatusChangedController(args.sessionEventListener, args.sessionOptions, args.threadScope)
        }
    }
}
