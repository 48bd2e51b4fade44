/*
 * Addon stages; declaration order matters: Loading is the start and Loaded the end.
 */
package com.sky.core.player.sdk.log

internal enum class AddonEventType {
    Loading,
    Loaded,
}
