/*
 * Base class for the debug text panels: subclasses fill a fixed-size array of strings, and this
 * view lays out a bold title and each non-null entry as stacked lines, then sizes itself to fit.
 * redraw turns the entries into positioned text records and stores the resulting width and height.
 * It then requests a new layout if the size changed, or just repaints; onMeasure reports the
 * stored size and onDraw paints the records. entries is created in onFinishInflate before
 * initialize runs, and the save and restore helpers copy the array into and out of a parcelable
 * state.
 */
package com.sky.core.player.sdk.debug.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.AbsSavedState
import android.view.View

import com.sky.core.player.sdk.debug.VideoDebugEventListener

import kotlin.properties.Delegates

internal abstract class InfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), VideoDebugEventListener {

    companion object {
        const val ENTRY_TEXT_SIZE = 10f
        const val TITLE_TEXT_SIZE = 12f
        const val PADDING = 4f

        /**
         * One positioned line of text; y is the baseline passed to drawText.
         */
        private class TextData(text: String, x: Float, y: Float, paint: TextPaint) {
            var textContent: String = ""
            var xCoordinate: Float = 0f
            var yCoordinate: Float = 0f
            var textPaint: TextPaint? = null
            init {
                this.textContent = text
                this.xCoordinate = x
                this.yCoordinate = y
                this.textPaint = paint
            }
        }

        /**
         * Carries the entries array as a list of nullable strings, so empty slots keep their
         * positions.
         */
        private class SavedState : View.BaseSavedState {
            var textData by Delegates.notNull<ArrayList<String?>>()

            constructor(superState: Parcelable) : super(superState)

            /**
             * Rebuilds the list from the parcel, reading it after the super state in the same
             * order that writeToParcel wrote it.
             */
            constructor(source: Parcel) : super(source) {
                val textData = ArrayList<String?>().also { list ->
                    source.readArrayList(SavedState::class.java.classLoader)?.forEach { list.add(it as String?) }
                }
                this.textData = textData
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                super.writeToParcel(out, flags)
                out.writeList(textData)
            }

            companion object CREATOR : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcelIn: Parcel): SavedState = SavedState(parcelIn)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }

        val COLOR = intArrayOf(0x79, 0x7D, 0x7F)
    }

    /**
     * Both paints convert their dp sizes to pixels with the screen density; e.g. 12dp at density
     * 2.0 gives 24px.
     */
    private var titlePaint: TextPaint
    private var entryPaint: TextPaint
    /**
     * Rebuilt from scratch on each redraw and read by onDraw.
     */
    private val data = ArrayList<TextData>()
    /**
     * Size computed by the latest redraw; both start at 0, so an unconstrained measure before the
     * first redraw reports 0x0.
     */
    private var lastMeasuredHeight = 0f
    private var lastMeasuredWidth = 0f

    init {
        isSaveEnabled = true
        titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE, resources.displayMetrics)
            isFakeBoldText = true
            setColor(Color.rgb(COLOR[0], COLOR[1], COLOR[2]))
        }
        entryPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, ENTRY_TEXT_SIZE, resources.displayMetrics)
            isFakeBoldText = true
            setColor(Color.rgb(COLOR[0], COLOR[1], COLOR[2]))
        }
    }

    abstract fun entries(): Int

    private fun measureText(text: String, paint: TextPaint): Rect = Rect().apply {
        paint.getTextBounds(text, 0, text.length, this)
    }

    abstract fun initialize()

    abstract fun title(): String

    override fun onDraw(canvas: Canvas) {
        data.forEach { data ->
            canvas.drawText(data.textContent, data.xCoordinate, data.yCoordinate, data.textPaint!!)
        }
    }

    /**
     * entries must be allocated before initialize, because reading the notNull delegate earlier
     * throws IllegalStateException; initialize may leave slots null, and redraw skips those.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        entries = arrayOfNulls(entries())
        initialize()
        redraw()
    }

    /**
     * Uses the size from redraw: AT_MOST caps it at the parent limit, EXACTLY takes the parent
     * size, and UNSPECIFIED takes it unchanged. E.g. a 120px content width under AT_MOST 100
     * measures 100.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST -> MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(lastMeasuredWidth.toInt())
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            else -> lastMeasuredWidth.toInt()
        }

        val desiredHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> MeasureSpec.getSize(heightMeasureSpec).coerceAtMost(lastMeasuredHeight.toInt())
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> lastMeasuredHeight.toInt()
        }

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * The state must be a SavedState from onSaveInstanceStateInternal; a list longer than entries
     * throws ArrayIndexOutOfBoundsException. refresh runs before the redraw so subclasses can
     * recompute values that are not saved.
     */
    internal fun onRestoreInstanceStateInternal(state: Parcelable) {
        (state as SavedState).textData.forEachIndexed { index, text ->
            entries[index] = text
        }
        refresh()
        redraw()
    }

    /**
     * Copies every slot into a new list, nulls included, so restore can put each one back at its
     * index.
     */
    internal fun onSaveInstanceStateInternal(): Parcelable = SavedState(View.BaseSavedState(AbsSavedState.EMPTY_STATE)).apply {
        val textData = ArrayList<String?>()
        textData.addAll(entries)
        this.textData = textData
    }

    /**
     * Stacks lines top-down: y advances by the text's bounds height plus padding before each line
     * is added, so y is that line's baseline. Example with no view padding: a title 14px tall gets
     * baseline 4+14+4=22, an entry 10px tall then sits at 22+10+8=40, and the height becomes
     * 40+8=48.
     */
    protected fun redraw() {
        data.clear()

        var startX = PADDING + paddingStart
        var startY = PADDING + paddingTop

        var width = 0f
        var bounds = measureText(title(), titlePaint)
        width = maxOf(width, startX + bounds.width())
        startY += bounds.height() + PADDING
        data.add(TextData(title(), startX, startY, titlePaint))

        entries.filterNotNull()
            .forEach { t ->
                bounds = measureText(t, entryPaint)
                // Entries get extra right padding that the title does not; width keeps the right
                // edge of the widest line.
                width = maxOf(width, startX + bounds.width() + PADDING)
                startY += bounds.height() + PADDING * 2f
                data.add(TextData(t, startX, startY, entryPaint))
            }

        val newWidth = width + PADDING + paddingEnd
        val newHeight = startY + PADDING*2f + paddingBottom
        if (newWidth == lastMeasuredWidth && newHeight == lastMeasuredHeight) {
            // there was no change in text so just invalidate the View so it draws itself
            postInvalidate()
        } else {
            // A new size needs a layout pass so onMeasure picks up these stored values.
            lastMeasuredWidth = newWidth
            lastMeasuredHeight = newHeight
            requestLayout()
        }
    }

    /**
     * Empty by default; called on restore before the redraw.
     */
    open fun refresh() {
    }

    /**
     * Sized by entries() in onFinishInflate; subclasses write slots by index and call redraw to
     * show them.
     */
    protected var entries by Delegates.notNull<Array<String?>>()
}
