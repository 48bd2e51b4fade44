/*
 * A no-argument function object returning a fixed thumbnail disk-cache pruning error message.
 */
package com.sky.core.player.sdk.thumbnails

internal object PruneErrorMessage : () -> String {
    override fun invoke(): String =
        "Problem closing/pruning thumbnail disk cache (this is usually a benign issue)"
}
