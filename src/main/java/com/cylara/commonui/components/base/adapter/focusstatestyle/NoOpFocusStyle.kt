/*
 * A focus style that leaves the view unchanged on both events.
 */
package com.cylara.commonui.components.base.adapter.focusstatestyle

import android.view.View

class NoOpFocusStyle : FocusStateStyle {
    override fun onFocusLost(view: View) {}
    override fun onFocusGained(view: View) {}
}
