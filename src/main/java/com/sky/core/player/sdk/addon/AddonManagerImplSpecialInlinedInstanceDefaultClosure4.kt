/*
 * Zero-argument function that returns the value given at construction unchanged, null included, on
 * every call.
 */
package com.sky.core.player.sdk.addon

import kotlin.jvm.internal.Lambda

class AddonManagerImplSpecialInlinedInstanceDefaultClosure4(
    private val arg: Any?
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return arg
    }

}
