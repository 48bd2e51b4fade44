/*
 * Error passed to bookmark completables, carrying a message and an optional cause.
 */
package com.sky.core.player.sdk.bookmark

data class BookmarkException(
    val msg: String,
    override val cause: Throwable? = null
) : Exception(msg, cause)
