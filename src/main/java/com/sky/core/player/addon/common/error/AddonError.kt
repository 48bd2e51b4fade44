package com.sky.core.player.addon.common.error

/**
 * A failure of an add-on: its [code], the add-on it came from and what went wrong (the add-on manager fills
 * these in on the errors it collects).
 */
abstract class AddonError(
    open val code: String,
    var addonName: String? = null,
    override var message: String? = null
) : Exception(message)
