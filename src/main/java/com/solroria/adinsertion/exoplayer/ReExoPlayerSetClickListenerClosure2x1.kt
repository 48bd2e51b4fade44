/*
 * Touch handler that returns false for every MotionEvent, so it consumes none.
 */
package com.solroria.adinsertion.exoplayer

import android.view.MotionEvent

internal object ReExoPlayerSetClickListenerClosure2x1 : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean {
        return false
    }
}
