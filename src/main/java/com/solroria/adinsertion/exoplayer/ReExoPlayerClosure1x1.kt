/*
 * Touch handler that returns false, consuming no MotionEvent it receives.
 */
package com.solroria.adinsertion.exoplayer

import android.view.MotionEvent

internal object ReExoPlayerClosure1x1 : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean {
        return false
    }
}
