package com.sky.core.player.sdk.di

import android.content.Context
import com.sky.core.player.addon.common.session.PrefetchStage
import com.sky.core.player.sdk.prefetch.AddonManagerDelegateEvent
import com.sky.core.player.sdk.prefetch.PrecursorSessionResponse
import java.io.File
import java.util.ArrayDeque
import java.util.Deque
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * The prefetch bindings of the core injector: the queues a session precursor buffers its add-on
 * events, analytics stages and responses in (a new one a lookup), the prefetch cache directory and
 * its executor.
 */
internal object PrefetchCoreModule {
    fun module(context: Context): DI.Module = DI.Module(name = "PrefetchCoreModule") {
        bind<Queue<AddonManagerDelegateEvent>>() with provider { LinkedList() }
        bind<Deque<PrefetchStage>>() with provider { ArrayDeque() }
        bind<Queue<PrecursorSessionResponse>>() with provider { LinkedList() }
        bind<File>(tag = "prefetch") with singleton { File(context.cacheDir, "prefetch") }
        bind<Executor>(tag = "prefetch_executor") with singleton { Executors.newSingleThreadExecutor() }
    }
}
