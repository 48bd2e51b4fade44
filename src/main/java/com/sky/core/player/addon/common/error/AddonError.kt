package com.sky.core.player.addon.common.error

/**
 * A failure of an add-on: its [code], the add-on it came from and what went wrong.
 */
abstract class AddonError(
    open val code: String,
    val addonName: String? = null,
    override val message: String? = null
) : Exception(message)
