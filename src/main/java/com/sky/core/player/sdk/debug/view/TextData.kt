/*
 * Holds one string with the x and y position and the paint used to draw it.
 */
package com.sky.core.player.sdk.debug.view

import android.text.TextPaint

internal data class TextData(
    val text: String,
    val x: Float,
    val y: Float,
    val paint: TextPaint
)
