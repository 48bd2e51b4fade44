/*
 * Pairs each internal player state with a fixed integer code.
 */
package com.sky.core.player.sdk.common

internal enum class PlayerStateCode(val code: Int) {
    Null(0),
    Loading(1),
    Playing(2),
    Paused(3),
    Seeking(4),
    Buffering(5),
    Stopped(6),
    Finished(7)
}
