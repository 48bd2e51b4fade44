/*
 * A leanback horizontal grid whose focus search can be steered from outside. The two-argument
 * focusSearch asks onFocusSearchListener first and falls back to the grid's own search only when
 * the listener is absent or returns null. The one-argument form always runs the normal search and
 * logs the direction and result. The remaining overrides pass straight through to
 * HorizontalGridView.
 */
package com.cylara.nbctvapp.widget.gridview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import app.logging.Log2

open class FocusableHorizontalGridView : HorizontalGridView {

    companion object {
        private const val TAG = "FH-GridView"
        private const val DEBUG = false
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * This is the callback for focusSearch(focused, direction). It should return a view to take
     * focus, or null to let the grid search as usual.
     */
    interface OnFocusSearchListener {
        fun onFocusSearch(focused: View?, direction: Int): View?
    }

    var onFocusSearchListener: OnFocusSearchListener? = null

    // The listener gets the first chance to pick the next focused view
    override fun focusSearch(focused: View?, direction: Int): View? {
        onFocusSearchListener?.onFocusSearch(focused, direction)?.let { return it }
        return super.focusSearch(focused, direction)
    }

    override fun focusSearch(direction: Int): View? {
        // The result is logged at warn level on every call, with the direction named by
        // directionToString; for example, View.FOCUS_LEFT is logged as FOCUS_LEFT.
        val view = super.focusSearch(direction)
        Log2.warn(TAG,
                "[focusSearch] direction: %s, found: %s",
                directionToString(direction),
                view)
        return view
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun findFocus(): View? {
        return super.findFocus()
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun onRequestFocusInDescendants(
        direction: Int,
        previouslyFocusedRect: Rect?,
    ): Boolean {
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
    }

    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
    }
}

/**
 * The name of a focus direction for the log.
 */
private fun directionToString(direction: Int): String = when (direction) {
    View.FOCUS_UP -> "FOCUS_UP"
    View.FOCUS_RIGHT -> "FOCUS_RIGHT"
    View.FOCUS_DOWN -> "FOCUS_DOWN"
    View.FOCUS_LEFT -> "FOCUS_LEFT"
    View.FOCUS_FORWARD -> "FOCUS_FORWARD"
    View.FOCUS_BACKWARD -> "FOCUS_BACKWARD"
    else -> "FOCUS_UNKNOWN"
}
