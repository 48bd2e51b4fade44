package com.sky.core.player.addon.common.internal.data

/** The player's state as the add-ons report it (written from its callers). */
enum class CommonPlayerState { STOPPED, PLAYING, BUFFERING, PAUSED, UNKNOWN }
