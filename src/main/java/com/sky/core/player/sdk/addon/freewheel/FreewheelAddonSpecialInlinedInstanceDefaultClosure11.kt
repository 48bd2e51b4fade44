package com.sky.core.player.sdk.addon.freewheel

// Supplies the captured argument.
class FreewheelAddonSpecialInlinedInstanceDefaultClosure11(private val arg: Any?) : () -> Any? {
    /**
     * Returns the same captured value on every call, null included.
     */
    override fun invoke(): Any? = arg
}
