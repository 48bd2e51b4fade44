/*
 * A ScrollView that exposes its full vertical scroll range as scrollHeight, recomputed on every
 * read. Its constructors forward their arguments unchanged, so it can be built in code or inflated
 * from XML.
 */
package com.cylara.commonui.components.ui.authentication.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class NBCScrollView : ScrollView {

    /**
     * Calculated the scroll  height value of the scroll view
     */
    val scrollHeight: Int get()= computeVerticalScrollRange()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
