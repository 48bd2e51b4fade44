/*
 * Callbacks that change a view's look when it gains or loses focus.
 */
package com.cylara.commonui.components.base.adapter.focusstatestyle

import android.view.View

interface FocusStateStyle {
    fun onFocusLost(view: View)
    fun onFocusGained(view: View)
}
