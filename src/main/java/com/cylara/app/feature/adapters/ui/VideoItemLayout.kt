/*
 * Behaves as a plain ConstraintLayout but logs each focus-related call at warning level under one
 * tag, with its arguments and, for most calls that return something, the result. Each override
 * delegates to the superclass, so focus handling itself is unchanged. Direction ints are printed
 * through directionName.
 */
package com.cylara.app.feature.adapters.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.focus.directionName
import app.logging.JSLog

class VideoItemLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Logs after the superclass search, so the line shows the view actually returned, which may be
     * null.
     */
    override fun findFocus(): View? {
        return super.findFocus().also {
            JSLog.warn("Video-ItemLayout", "[findFocus] found: %s", it)
        }
    }

    override fun focusSearch(direction: Int): View? {
        return super.focusSearch(direction).also {
            JSLog.warn("Video-ItemLayout", "[focusSearch] direction: %s, found: %s", directionName(direction), it)
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        return super.focusSearch(focused, direction).also {
            JSLog.warn("Video-ItemLayout", "[focusSearch] direction: %s, focused: %s, found: %s", directionName(direction), focused, it)
        }
    }

    /**
     * The log line follows the superclass's own handling of the change.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        JSLog.warn("Video-ItemLayout", "[onFocusChanged] gainFocus: %s, direction: %s, previouslyFocusedRect: %s", gainFocus, directionName(direction), previouslyFocusedRect)
    }

    /**
     * Only the inputs are logged here; the returned Boolean is passed on without appearing in the
     * line.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect).also {
            JSLog.warn("Video-ItemLayout", "[onRequestFocusInDescendants] direction: %s, previouslyFocusedRect: %s", directionName(direction), previouslyFocusedRect)
        }
    }

    /**
     * Logged before the superclass applies the change, unlike most overrides here, which log
     * afterwards.
     */
    override fun setFocusable(focusable: Boolean) {
        JSLog.warn("Video-ItemLayout", "[setFocusable] focusable: %s, this: %s", focusable, this)
        super.setFocusable(focusable)
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        JSLog.warn("Video-ItemLayout", "[requestChildFocus] child: %s, focused: %s", child, focused)
    }

    /**
     * Includes descendantFocusability because that setting decides whether this layout or one of
     * its children takes the focus.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return super.requestFocus(direction, previouslyFocusedRect).also {
            JSLog.warn("Video-ItemLayout", "[requestFocus] descendantFocusability: %s, direction: %s, previouslyFocusedRect: %s, requested: %s", descendantFocusability, directionName(direction), previouslyFocusedRect, it)
        }
    }
}
