/*
 * Bundles the per-player inputs that the player factory binding unpacks into each new player.
 */
package com.solroria.adinsertion.di

import android.net.Uri
import android.widget.FrameLayout

import com.solroria.adinsertion.RestartState
import com.solroria.adinsertion.StallData
import com.solroria.adinsertion.components.drm.DrmApiCaller
import com.solroria.common.models.BufferOptions

/**
 * restartState is nullable and is passed to the player unchanged.
 */
data class PlayerFactoryParams(
    val uri: Uri,
    val frameLayout: FrameLayout,
    val drmApiCaller: DrmApiCaller,
    val stallData: StallData,
    val bufferOptions: BufferOptions,
    val restartState: RestartState?
)
