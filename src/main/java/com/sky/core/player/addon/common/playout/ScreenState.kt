/*
 * Lists the two screen modes, normal and fullscreen, that a player view can be in.
 */
package com.sky.core.player.addon.common.playout

enum class ScreenState {
    NORMAL,
    FULLSCREEN
}
