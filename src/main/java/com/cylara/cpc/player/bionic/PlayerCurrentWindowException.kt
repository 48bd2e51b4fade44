/*
 * Exception that puts the current window index into its message and keeps the causing throwable.
 */
package com.cylara.cpc.player.bionic

@SuppressWarnings("unused")
internal class PlayerCurrentWindowException(
    currentWindowIndex: Int,
    cause: Throwable,
) : Exception("PlayerCurrentWindowException(currentWindowIndex: $currentWindowIndex)", cause)
