package com.cylara.nbctvapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The live player's control panel row (and the marker shown over it while an ad plays); the
 * layouts and bindings use it as a plain RelativeLayout.
 */
class FocusMarkerRelativeLayout : RelativeLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
