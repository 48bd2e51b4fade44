/*
 * Defines the closed set of lead content views: each subclass is a ConstraintLayout whose
 * bindContent returns true only when it accepts and renders the given LeadContent.
 */
package com.cylara.android.widget.sydaro.carousel.tv.internal.content

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import sydaro.LeadContent

sealed class SydaRoContentView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun bindContent(content: LeadContent) : Boolean
}
