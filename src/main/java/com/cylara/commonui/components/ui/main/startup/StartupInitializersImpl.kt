/*
 * Runs the app's startup initializers one after another and publishes progress through state.
 * State moves from Idle to Initializing when initialize() begins, then to Initialized only after
 * the last call returns. The config provider and LaunchDarkly steps are switched to the main
 * dispatcher; every other call runs in the caller's coroutine context.
 */
package com.cylara.commonui.components.ui.main.startup

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import privacy.OneTrustStartup
import app.startup.CloudPathStartupInitializer
import app.startup.ConfigProviderStartupInitializer
import app.startup.ImagePolicyStartupInitializer
import app.startup.IterableKitStartupInitializer
import app.startup.LaunchDarklyStartupInitializer
import app.startup.LoggingInitializer
import app.startup.MParticleStartupInitializer
import app.startup.MParticleUserIdInitializer
import app.startup.NbcAuthStartupInitializer
import app.viewmodel.createLiveData

class StartupInitializersImpl(
    private val launchDarklyStartupInitializer: LaunchDarklyStartupInitializer,
    private val mParticleStartupInitializer: MParticleStartupInitializer,
    private val configProviderStartupInitializer: ConfigProviderStartupInitializer,
    private val glideStartupInitializer: ImagePolicyStartupInitializer,
    private val valreZaInitializer: LoggingInitializer,
    private val cloudPathStartupInitializer: CloudPathStartupInitializer,
    private val branchStartupInitializer: MParticleUserIdInitializer,
    private val nbcAuthStartupInitializer: NbcAuthStartupInitializer,
    private val iterableKitStartupInitializer: IterableKitStartupInitializer,
    private val oneTrustStartupInitializer: OneTrustStartup
) : StartupInitializers {

    /**
     * Starts as Idle, so observers see a value before initialize() is called.
     */
    private val mutableState = createLiveData<StartupInitializersState>(StartupInitializersStateIdle)
    override val state: LiveData<StartupInitializersState> = mutableState

    override suspend fun initialize() {

        // Set before any initializer runs; if one throws, the exception leaves initialize() and
        // state stays Initializing.
        mutableState.value = StartupInitializersStateInitializing
        // withContext suspends until the block finishes, so the config provider is done before the
        // next step starts.
        withContext(Dispatchers.Main) {
            configProviderStartupInitializer.initialize()
        }

        iterableKitStartupInitializer.initialize()
        mParticleStartupInitializer.startMParticle()

        branchStartupInitializer.initialize()
        withContext(Dispatchers.Main) {
            launchDarklyStartupInitializer.initialize()
        }
        nbcAuthStartupInitializer.initialize()
        cloudPathStartupInitializer.initialize()
        glideStartupInitializer.initialize()
        valreZaInitializer.execute()
        oneTrustStartupInitializer.initialize()
        // Reached only when every preceding call has returned without throwing.
        mutableState.value = StartupInitializersStateInitialized
    }

}
