package com.cylara.android.widget.sydaro.carousel.tv.internal

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

/**
 * The brand line of a dynamic lead slide: shows the item's brand text, and hides itself when the
 * item has none.
 */
internal class SydaRoBrandView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setBrand(brand: String) {
        text = brand
        isVisible = brand.isNotEmpty()
    }
}
