/*
 * Registers coroutine bindings on a Kodein DI builder: a Job and a CoroutineDispatcher that are
 * each created once, and two tagged CoroutineScope factories.
 */
package com.sky.core.player.sdk.addon.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.singleton

/**
 * Binds coroutine related components for dependency injection.
 */
internal object AddonInjectorImplCoroutinesModuleClosure : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        // Singleton binding: the creator runs once and every later lookup shares that instance.
        builder.bind<Job>()
            .with(
                builder.singleton(
                    creator = AddonInjectorImplCoroutinesModuleClosure1x1
                )
            )

        // As with the Job, all lookups get one shared dispatcher instance.
        builder.bind<CoroutineDispatcher>()
            .with(
                builder.singleton(
                    creator = AddonInjectorImplCoroutinesModuleClosure1x2
                )
            )

        // Factory binding: each lookup calls the scope factory again, and retrieval must use this
        // exact tag.
        builder.bind<CoroutineScope>("ASYNC_COROUTINE_SCOPE")
            .with(
                builder.factory(
                    AsyncCoroutineScopeFactory
                )
            )

        builder.bind<CoroutineScope>("MAIN_THREAD_COROUTINE_SCOPE")
            .with(
                builder.factory(
                    MainCoroutineScopeFactory
                )
            )
    }
}
