/*
 * Sets 4 dp elevation on focus, which is 8 px at density 2.0, and 0 on blur. Below API 21 nothing
 * changes, and a null view returns null.
 */
package com.cylara.app.feature.vodplayer.tv.ui

import android.view.View

fun View?.setFocusElevation(hasFocus: Boolean): View? {
    return applyFocusElevation(hasFocus)
}

private fun View?.applyFocusElevation(hasFocus: Boolean): View? {
    if (this == null) return null
    if (android.os.Build.VERSION.SDK_INT >= 21) {
        elevation = if (hasFocus) {
            4.0f * context.resources.displayMetrics.density
        } else {
            0f
        }
    }
    return this
}
