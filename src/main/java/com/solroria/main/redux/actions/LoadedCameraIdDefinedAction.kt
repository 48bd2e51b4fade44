package com.solroria.main.redux.actions

import com.solroria.common.time.ReTime
import org.rekotlin.Action

/**
 * Triggered when a new cameraId for an existing live session has been found
 * @property tokenId the tokenId that owns this cameraId
 * @property programTime the programTime that owns this cameraId
 */
class LoadedCameraIdDefinedAction(val tokenId: String, val programTime: ReTime?) : Action
