/*
 * Holds the same three values FullScreenHandler takes: a view, a parent Activity and the
 * full-screen callback.
 */
package com.sky.core.player.sdk.playerEngine.view

import android.app.Activity
import android.view.View

internal data class FullScreenHandlerArgs(
    val view: View?,
    val parentActivity: Activity?,
    val onFullScreenChanged: (Boolean) -> Unit
)
