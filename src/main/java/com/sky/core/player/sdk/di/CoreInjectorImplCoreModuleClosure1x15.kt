package com.sky.core.player.sdk.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.direct
import org.kodein.di.instance
import okhttp3.OkHttpClient

/**
 * Returns the result of C() on the bound OkHttpClient instance, giving the a_2 type other bindings
 * configure.
 */
internal class CoreInjectorImplCoreModuleClosure1x15(private val impl: CoreInjectorImpl) : (NoArgBindingDI<Any>) -> OkHttpClient.Builder {
    override fun invoke(provider: NoArgBindingDI<Any>): OkHttpClient.Builder {
        return impl.direct.instance<OkHttpClient>().newBuilder()
    }
}
