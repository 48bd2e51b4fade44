/*
 * Registers one shared ktor HttpClient with the Kodein builder it is applied to. The binding is
 * untagged, so every HttpClient lookup in that container gets the same client.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import io.ktor.client.HttpClient
import org.kodein.di.DI
import org.kodein.di.bindings.Singleton
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object AddonInjectorImplNetworkApiModuleClosure : (DI.Builder) -> Unit {

    override fun invoke(builder: DI.Builder) {
        // Both the bound type and the created type are HttpClient. The true flag asks for
        // synchronized creation, so concurrent first lookups still run HttpClientProvider only
        // once and share its client.
        builder.Bind(
            type = GenericJVMTypeTokenDelegate(
                typeToken(HttpClientBindTypeReference().superType) as JVMTypeToken<HttpClient>,
                HttpClient::class.java
            ),
            tag = null,
            overrides = null
        ).with(
            binding = Singleton(
                builder.scope,
                builder.contextType,
                builder.explicitContext,
                GenericJVMTypeTokenDelegate(
                    typeToken(HttpClientSingletonTypeReference().superType) as JVMTypeToken<HttpClient>,
                    HttpClient::class.java
                ),
                null,
                true,
                HttpClientProvider
            )
        )
    }
}
