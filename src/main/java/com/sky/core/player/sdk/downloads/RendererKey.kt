package com.sky.core.player.sdk.downloads

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Identifies a single track by its period, renderer, track group and track index.
 */
@Parcelize
data class RendererKey(
    val periodIndex: Int,
    val rendererIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int
) : Parcelable
