/*
 * Logs every child focus request inside a leanback BrowseFrameLayout without changing focus, so
 * focus moves can be traced in the debug log.
 */
package com.cylara.nbctvapp.ui.main.view

import android.graphics.Rect
import android.view.View
import androidx.leanback.widget.BrowseFrameLayout
import app.logging.Log2

/**
 * A custom child focus listener, to troubleshoot focus issues.
 */
class FocusDebugListener internal constructor() : BrowseFrameLayout.OnChildFocusListener {

    override fun onRequestChildFocus(child: View?, focused: View?) {
        Log2.debug("focusDebug", "onRequestChildFocus")
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Returning false leaves the focus request to the layout's default handling.
        return false
    }
}
