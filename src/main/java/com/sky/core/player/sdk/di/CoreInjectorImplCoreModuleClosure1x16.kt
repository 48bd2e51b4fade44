package com.sky.core.player.sdk.di

import java.io.File
import java.util.concurrent.TimeUnit
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.direct
import org.kodein.di.instance
import uz.a0_2
import uz.c_2

/**
 * Builds an a0_2 from a bound a_2 with the core default timeout and a disk cache.
 */
internal class CoreInjectorImplCoreModuleClosure1x16(private val impl: CoreInjectorImpl) : (NoArgBindingDI<Any>) -> a0_2 {
    override fun invoke(singleton: NoArgBindingDI<Any>): a0_2 {
        return impl.direct.instance<a0_2.a_2>()
            .j(true)
            .k(true)
            .e(CoreInjector.DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            // 10 MiB cache in the cache directory
            .d(c_2(singleton.instance<File>(tag = "CACHE_DIR"), 10485760L))
            .c()
    }
}
