package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.common.DeviceCapabilityOverrideChecker
import com.sky.core.player.sdk.common.NonCachingDeviceCapabilityOverrideChecker
import com.sky.core.player.sdk.util.Capabilities
import com.sky.core.player.sdk.util.FileAccessProvider
import com.sky.core.player.sdk.util.TestOverrides
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.singleton
import playerutil.DefaultFileAccessProvider
import app.player.session.SessionCapabilities
import app.player.session.SessionCapabilitiesArgs

/**
 * Registers capability bindings: one shared file access provider and override checker, a per-call
 * session capabilities factory, and the test overrides object.
 */
internal object CoreInjectorImplCapabilitiesModuleClosure : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        with(builder) {
            bind<FileAccessProvider>() with singleton { DefaultFileAccessProvider() }

            // Factory, not singleton: every lookup with its own args builds a fresh
            // SessionCapabilities over the player's capabilities, so sessions never share options.
            bind<Capabilities>(tag = "SESSION_CAPABILITIES") with factory { args: SessionCapabilitiesArgs ->
                SessionCapabilities(
                    sessionOptions = args.sessionOptions,
                    sessionItem = args.sessionItem,
                    playerCapabilities = instance(),
                )
            }

            // The remote configuration's lists first, then the local checker with the flavour's bundled list.
            bind<DeviceCapabilityOverrideChecker>() with singleton { NonCachingDeviceCapabilityOverrideChecker(instance(), instance()) }

            // Binds the object TestOverrides.getInstance() returns when this module runs, not a
            // lazily created one.
            bind<TestOverrides>() with instance(TestOverrides.getInstance())
        }
    }
}
