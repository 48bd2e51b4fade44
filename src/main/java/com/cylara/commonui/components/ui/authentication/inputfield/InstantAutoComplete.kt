/*
 * A MaterialAutoCompleteTextView that opens its suggestion list on click and whenever it gains
 * focus, even with no text typed. enoughToFilter always returns true, so an empty field is allowed
 * to filter. refreshResults clears the text, triggers filtering again, and then filters with a
 * null constraint.
 */
package com.cylara.commonui.components.ui.authentication.inputfield

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import com.google.android.material.textfield.MaterialAutoCompleteTextView

class InstantAutoComplete : MaterialAutoCompleteTextView {



    constructor(context: Context) : super(context) {
        // Each constructor registers the same click handler, so a click discards any text the user
        // typed.
        setOnClickListener { refreshResults() }

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnClickListener { refreshResults() }

    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setOnClickListener { refreshResults() }

    }


    override fun enoughToFilter(): Boolean {
        return true
    }

    private fun refreshResults() {
        if (filter != null) {
            text.clear()
            if (Build.VERSION.SDK_INT >= 29) {
                // refreshAutoCompleteResults exists only from API 29.
                refreshAutoCompleteResults()
            } else {
                // Below API 29, inserting text and clearing it again makes the text change run
                // filtering once more.
                text.insert(0, "\\s")
                text.clear()
            }
            performFiltering(null, 0)
        }
    }


    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // Runs only on gaining focus; losing focus keeps the super behaviour alone.
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            refreshResults()
        }
    }

}
