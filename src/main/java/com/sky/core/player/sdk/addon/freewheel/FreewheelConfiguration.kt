/*
 * Groups Freewheel connection settings; only mediator and flags may be omitted, and both default
 * to null.
 */
package com.sky.core.player.sdk.addon.freewheel

data class FreewheelConfiguration(
    val server: String,
    val mediator: String? = null,
    val networkId: String,
    val profile: String,
    val deviceType: String,
    val flags: String? = null
)
