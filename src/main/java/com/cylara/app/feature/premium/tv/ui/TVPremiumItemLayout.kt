/*
 * A FrameLayout that hands every window-visibility change, after the superclass has handled it, to
 * a single callback. Setting a callback replaces the previous one, and changes that occur before
 * any callback is set are ignored.
 */
package com.cylara.app.feature.premium.tv.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

internal class TVPremiumItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var windowVisibilityCallback: ((Int) -> Unit)? = null

    fun setWindowVisibilityCallback(callback: (Int) -> Unit) {
        windowVisibilityCallback = callback
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        windowVisibilityCallback?.invoke(visibility)
    }
}
