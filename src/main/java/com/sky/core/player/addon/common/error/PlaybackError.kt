/*
 * Lists playback error kinds, each with a code, reason and fatality flag.
 */
package com.sky.core.player.addon.common.error

enum class PlaybackError(val code: String, val reason: String, val isFatal: Boolean) {

    CDN_FAILOVER("CV001", "CDN failed", false)
}
