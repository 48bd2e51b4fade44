package com.cylara.commonui.widgets

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span drawn in the given colour and typeface, without the link underline; what a click
 * does is left to the subclass.
 */
abstract class TypefaceClickableSpan(
    private val textColor: Int,
    private val typeface: Typeface
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.typeface = typeface
        ds.isUnderlineText = false
    }
}
