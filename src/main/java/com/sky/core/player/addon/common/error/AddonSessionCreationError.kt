/*
 * Session creation error whose code defaults to COULD_NOT_CREATE_SESSION but can be replaced.
 */
package com.sky.core.player.addon.common.error

data class AddonSessionCreationError(
    override val code: String = "COULD_NOT_CREATE_SESSION",
) : AddonError(code)
