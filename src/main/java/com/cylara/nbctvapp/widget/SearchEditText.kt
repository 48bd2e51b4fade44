/*
 * AppCompatEditText that keeps the three standard view constructors and overrides two state
 * queries.
 */
package com.cylara.nbctvapp.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SearchEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Always report focus and a visible cursor
    override fun isCursorVisible(): Boolean {
        return true
    }

    /**
     * Code that calls isFocused gets true even while another view holds real focus, because the
     * real focus state is never checked.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
