/*
 * A ConstraintLayout that reports Button's class name to accessibility services, so assistive
 * tools announce the whole container as a button.
 */
package com.cylara.commonui.components.ui.home.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout

class SydaRoContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? =  null) :
    ConstraintLayout(context, attrs) {
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
