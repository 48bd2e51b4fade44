package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.playerEngine.playerBase.csaiadprovider.LiveCSAIPlayerPositionProvider
import com.sky.core.player.sdk.playerEngine.playerBase.csaiadprovider.LiveCSAIPlayerPositionProviderImpl
import com.sky.core.player.sdk.playerEngine.playerBase.scte35.ScteSignalManager
import java.util.LinkedList
import java.util.Queue
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

/**
 * The player engine's bindings, one of each an engine item: its seek queue (position, and whether
 * the seek is from the user), its SCTE-35 signal manager and its live CSAI position provider.
 */
internal object PlayerEngineModule {
    fun module(): DI.Module = DI.Module(name = "PlayerEngineModule") {
        bind<Queue<Pair<Long, Boolean>>>() with provider { LinkedList() }
        bind<ScteSignalManager>() with provider { ScteSignalManager() }
        bind<LiveCSAIPlayerPositionProvider>() with provider {
            LiveCSAIPlayerPositionProviderImpl(instance(tag = CoreInjector.MAIN_THREAD_COROUTINE_SCOPE))
        }
    }
}
