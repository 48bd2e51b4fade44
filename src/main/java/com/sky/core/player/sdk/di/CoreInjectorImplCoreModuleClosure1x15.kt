package com.sky.core.player.sdk.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.direct
import org.kodein.di.instance
import uz.a0_2

/**
 * Returns the result of C() on the bound a0_2 instance, giving the a_2 type other bindings
 * configure.
 */
internal class CoreInjectorImplCoreModuleClosure1x15(private val impl: CoreInjectorImpl) : (NoArgBindingDI<Any>) -> a0_2.a_2 {
    override fun invoke(provider: NoArgBindingDI<Any>): a0_2.a_2 {
        return impl.direct.instance<a0_2>().C()
    }
}
