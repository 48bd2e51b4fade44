/*
 * Builds a rounded button with a centered, all-caps grey label that shows a SydaRoCta's text, with
 * the background tinted by the cta's color. A focus listener animates scale through
 * FocusScaleAnimator and alpha between 1 and 0.5. setCta applies the focused or unfocused look at
 * once, using 0.88 scale when unfocused, so rebinding a cta does not animate.
 */
package com.cylara.android.widget.sydaro.carousel.tv.internal

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.device.dpToPixelsInt
import app.device.spToPixels
import app.ids4.ColorIds
import app.ids4.DrawableIds
import app.logging.Log2
import sydaro.SydaRoCta
import tv.focus.toFocusName

/**
 * A button control which presents dynamic lead cta data
 */
internal class SydaRoCtaButton : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** The text label for the button */
    private val label = TextView(context).apply {
        letterSpacing = 0.03f
        setLineSpacing(context.spToPixels(1f), 1f)
        // The label gets 5dp above and below its text, and no horizontal padding. Side spacing
        // comes from the button's own padding instead.
        val verticalPadding = context.dpToPixelsInt(5)
        setPadding(
            0,
            verticalPadding,
            0,
            verticalPadding
        )
        isAllCaps = true
        setTextColor(ContextCompat.getColor(context, ColorIds.bonanza_text_grey))
    }

    init {
        setBackgroundResource(DrawableIds.button_rounded_corners)
        // The button pads 20dp on the left and right and nothing on top or bottom, so its height
        // is the label's height including the label's 5dp padding.
        context.dpToPixelsInt(20).also { setPadding(it, 0, it, 0) }
        // -2, -2 is WRAP_CONTENT, so the label sizes to its text and sits in the middle of the
        // button.
        addView(label, LayoutParams(-2, -2).apply {
            gravity = Gravity.CENTER
        })

        // Focus changes animate alpha between 1 and 0.5 on top of FocusScaleAnimator's scale; setCta sets the
        // same values instantly.
        setOnFocusChangeListener { _, hasFocus ->
            handleFocusChange(hasFocus)
        }
    }

    private fun handleFocusChange(hasFocus: Boolean) {
        Log2.debug(TAG, "[handleFocusChange] hasFocus: %s", hasFocus)
        if (hasFocus) {
            FocusScaleAnimator.scaleUp(this)
            this.animate().alpha(1F).start()
        } else {
            FocusScaleAnimator.scaleDown(this)
            this.animate().alpha(0.5F).start()
        }
    }

    /**
     * Alpha and scale are set from the caller's isFocused, not from hasFocus(). hasFocus() is only
     * logged next to it.
     */
    fun setCta(cta: SydaRoCta, isFocused: Boolean) {
        Log2.debug(TAG, "[setCta] alpha: %s, hasFocus: %s, cta: %s", alpha, hasFocus(), cta)
        this.alpha = if (isFocused) {
            1F  // focused alpha
        } else {
            0.5F // unfocused alpha
        }
        this.scaleX = if (isFocused) {
            1f
        } else {
            0.88f
        }
        this.scaleY = if (isFocused) {
            1F
        } else {
            0.88F
        }
        label.text = cta.text
        val color: Int = cta.color
        // A color of 0 counts as unset and falls back to the fixed value -10391935. Any other int
        // is used as the tint exactly as given.
        this.backgroundTintList = ColorStateList.valueOf(if (color == 0) -10391935 else color)
    }

    /**
     * The override only logs, after calling super. The visual focus response comes from the
     * listener set in init.
     */
    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        Log2.debug(TAG, "[onFocusChanged] gainFocus: %s, direction: %s", gainFocus, toFocusName(direction))
    }

    private companion object {
        const val TAG = "SydaRoCtaButton"
    }

}
