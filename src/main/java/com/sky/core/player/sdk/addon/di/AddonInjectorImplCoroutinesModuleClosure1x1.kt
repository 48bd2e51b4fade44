package com.sky.core.player.sdk.addon.di

import kotlinx.coroutines.Job
import org.kodein.di.bindings.NoArgBindingDI

/**
 * The injector's one job: the event boundary detector runs its callbacks under it and cancels it
 * to drop the pending ones.
 */
internal object AddonInjectorImplCoroutinesModuleClosure1x1 : (NoArgBindingDI<Any>) -> Job {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): Job = Job()
}
