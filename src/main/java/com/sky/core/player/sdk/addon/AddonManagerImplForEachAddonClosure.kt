/*
 * Supplies a shared callback that takes no arguments and does nothing.
 */
package com.sky.core.player.sdk.addon

/**
 * A no-op action.
 */
internal object AddonManagerImplForEachAddonClosure : () -> Unit {
    override operator fun invoke() = Unit
}
