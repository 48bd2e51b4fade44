/*
 * Registers URLEncoder as an untagged singleton whose instance is a URLUTF8Encoder, built once by
 * UrlEncoderProvider on first lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.internal.util.URLEncoder
import com.sky.core.player.addon.common.internal.util.URLUTF8Encoder
import org.kodein.di.DI
import org.kodein.di.bindings.Singleton
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object AddonInjectorImplUrlEncoderClosure : (DI.Builder) -> Unit {

    override fun invoke(builder: DI.Builder) {
        // The bound type is the URLEncoder interface and the created type is URLUTF8Encoder, so
        // callers ask only for URLEncoder and receive the concrete class. The true flag makes
        // creation synchronized, so concurrent first lookups still share a single encoder.
        builder.Bind(
            type = GenericJVMTypeTokenDelegate(
                typeToken(UrlEncoderBindTypeReference().superType) as JVMTypeToken<URLEncoder>,
                URLEncoder::class.java
            ),
            tag = null,
            overrides = null
        ).with(
            binding = Singleton(
                builder.scope,
                builder.contextType,
                builder.explicitContext,
                GenericJVMTypeTokenDelegate(
                    typeToken(UrlEncoderSingletonTypeReference().superType) as JVMTypeToken<URLUTF8Encoder>,
                    URLUTF8Encoder::class.java
                ),
                null,
                true,
                UrlEncoderProvider
            )
        )
    }
}
