package com.sky.core.player.addon.common.internal.exception

/**
 * A failure inside an add-on, with the [code] the analytics report it under.
 */
class AddonException(
    val code: String,
    override val message: String
) : Exception(message)
