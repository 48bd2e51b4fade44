/*
 * HorizontalRecyclerView whose focus search first hands the choice to an optional
 * OnFocusSearchListener. It falls back to the parent's search when the listener is absent or
 * returns null. Its other focus and inflation overrides only call through to the parent.
 */
package com.cylara.nbctvapp.widget.gridview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

open class FocusableSpacingHorizontalGridView : HorizontalRecyclerView {
    companion object {
        private const val DEBUG = false
        private const val TAG = "FSH-GridView"
    }
    /**
     * Stays null unless assigned; while null, focusSearch goes straight to the parent.
     */
    private var onFocusSearchListener: OnFocusSearchListener? = null

    interface OnFocusSearchListener {
        /**
         * Return a view to take over focus movement in direction, or null to let the grid search
         * normally.
         */
        fun onFocusSearch(focused: View?, direction: Int): View?
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun focusSearch(focused: View?, direction: Int): View? {
        var result: View? = null
        // Example: a listener that returns null for FOCUS_DOWN leaves the choice of target to the
        // parent's search.
        if (onFocusSearchListener != null) {
            result = onFocusSearchListener!!.onFocusSearch(focused, direction)
        }
        if (result == null) {
            result = super.focusSearch(focused, direction)
        }
        return result
    }

    /**
     * Only the two-argument form asks the listener; this one-argument search goes straight to the
     * parent.
     */
    override fun focusSearch(direction: Int): View? {
        return super.focusSearch(direction)
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    override fun findFocus(): View? {
        return super.findFocus()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
    }
}
