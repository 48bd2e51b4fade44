/*
 * Passes the addon's name and the exception's message, which is null when there is no exception,
 * to AddonError.
 */
package com.sky.core.player.addon.common.error

data class AddonLoadingError(
    val addonLoadingName: String,
    val exception: Throwable? = null,
) : AddonError("COULD_NOT_INIT_ADDON", addonLoadingName, exception?.message)
