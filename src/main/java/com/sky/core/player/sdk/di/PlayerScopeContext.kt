package com.sky.core.player.sdk.di

import android.app.Activity
import com.sky.core.player.sdk.ui.VideoPlayerView

/**
 * The key for the player scope.
 */
data class PlayerScopeContext(val videoPlayerView: VideoPlayerView, val activity: Activity)
