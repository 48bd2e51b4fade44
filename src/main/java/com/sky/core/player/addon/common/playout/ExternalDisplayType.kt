/*
 * Distinguishes a remote display from picture-in-picture as the kind of external display.
 */
package com.sky.core.player.addon.common.playout

enum class ExternalDisplayType {
    REMOTE_DISPLAY,
    PIP
}
