/*
 * Returns a new URLUTF8Encoder on each call, and the singleton binding keeps only the first one it
 * creates.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.internal.util.URLUTF8Encoder
import org.kodein.di.bindings.NoArgBindingDI

internal object UrlEncoderProvider : (NoArgBindingDI<*>) -> URLUTF8Encoder {

    override fun invoke(binding: NoArgBindingDI<*>) = URLUTF8Encoder()
}
