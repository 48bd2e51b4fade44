/*
 * Draws a signal meter in the bottom-left corner. The last sample of the third ChartData decides
 * how many of five concentric circles are drawn, clipped to the padded chart area, and legends are
 * stacked at the top right. update rebuilds all drawing state on the UI thread in a fixed order:
 * area, then legends, then circles. It keeps the data so onLayout can rebuild it for the new size,
 * and onDraw only reads the paths, paints and text positions that update produced.
 */
package com.sky.core.player.sdk.debug.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import com.sky.core.player.sdk.debug.chart.ChartData.Companion.COLORS
import com.sky.core.player.sdk.debug.chart.ChartData.Companion.DEFAULT_COLOR
import com.sky.core.player.sdk.debug.chart.ChartData.Companion.MARK_COLOR

/**
 * Displays signal strength, based on the last of [ChartData.samples] of the third chart data.
 */
class SignalChartView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
    : ChartView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Padded content bounds. Every position computed in the later update steps comes from it, so
     * updateChartArea must run first.
     */
    private val chartArea: RectF = RectF()
    /**
     * A single line along the bottom edge of the chart area, drawn over the circles.
     */
    private val chartAreaPath: Path = Path()
    private var chartAreaPaint: Paint
    /**
     * Five paths, filled in by updateSignalStrength. Index i holds either a circle of radius i
     * quarters of the shorter side of the area, or nothing.
     */
    private val levelPath: MutableList<Path> = ArrayList()
    private var levelStrokePaint: Paint
    private var levelFillPaint: Paint
    private var textPaint: TextPaint
    /**
     * Legend strings with their draw positions, cleared and refilled on every update.
     */
    private val textData = ArrayList<TextData>()

    /**
     * The last data given to update, replayed by onLayout so that sizes follow the new bounds.
     */
    private var lastData: List<ChartData> = emptyList()

    private fun updateChartArea(data: List<ChartData>) {
        chartArea.set(
                paddingStart.toFloat(),
                paddingTop.toFloat(),
                width.toFloat() - paddingEnd,
                height.toFloat() - paddingBottom
        )

        chartAreaPath.apply {
            // Reset first so that repeated updates don't add extra segments to the path.
            reset()
            moveTo(chartArea.left, chartArea.bottom)
            lineTo(chartArea.right, chartArea.bottom)
        }

        // With fewer than three entries the paint keeps its previous color.
        if (data.size >= 3) {
            chooseColor(data[2].style, DEFAULT_COLOR).let {
                chartAreaPaint.color = Color.rgb(it[0], it[1], it[2])
            }
        }
    }

    private fun updateSignalStrength(data: List<ChartData>) {
        // With too little data all circles are emptied, so nothing is drawn, and no bottom legend
        // is added.
        if (data.size < 3) {
            levelPath.forEach { it.reset() }
            return
        }

        data[2].let {
            val signalColor = chooseColor(it.style, DEFAULT_COLOR)
            levelStrokePaint.color = Color.argb(STROKE_ALPHA_COLOR, signalColor[0], signalColor[1], signalColor[2])
            levelFillPaint.color = Color.argb(FILL_ALPHA_COLOR, signalColor[0], signalColor[1], signalColor[2])
            // With an empty samples array the level paths keep their previous shapes.
            it.samples.lastOrNull()
                    ?.let { signalLevel ->
                        val maxRadius = chartArea.width().coerceAtMost(chartArea.height())
                        val originX = chartArea.left
                        val originY = chartArea.bottom
                        // Quarter circles from the bottom-left corner, one per level up to the signal level.
                        levelPath.forEachIndexed { index, path ->
                            path.reset()
                            // Example: signalLevel 2.5 on a 200x100 area gives maxRadius 100 and
                            // circles of radius 0, 25 and 50 for indices 0 to 2, while indices 3
                            // and 4 stay empty. A level of 4 or more fills all five.
                            if (index <= signalLevel) {
                                path.addCircle(originX, originY, index * maxRadius / 4, Path.Direction.CW)
                            }
                        }
                    }

            // The third entry's legend goes near the bottom right, with its right edge two text
            // offsets inside the area.
            it.legend?.let { legend ->
                val textOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TEXT_PADDING, resources.displayMetrics)
                val rect = Rect()
                textPaint.getTextBounds(legend, 0, legend.length, rect)
                textData.add(
                        TextData(
                                legend,
                                chartArea.right - rect.width() - 2 * textOffset,
                                chartArea.bottom - 2 * textOffset,
                                Color.rgb(COLORS[MARK_COLOR][0], COLORS[MARK_COLOR][1], COLORS[MARK_COLOR][2])
                        )
                )
            }
        }
    }

    /**
     * Adds one legend at the running vertical offset and returns the height it takes, which is the
     * text bounds height plus one offset. An entry without a legend adds nothing and returns 0.
     */
    private fun updateSingleTextData(data: ChartData, preTextHeight: Float): Float =
            data.legend?.let { legend ->
                val textOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TEXT_PADDING, resources.displayMetrics)
                val rect = Rect()
                textPaint.getTextBounds(data.legend, 0, data.legend.length, rect)
                textData.add(
                        TextData(
                                legend,
                                chartArea.right - rect.width() - 2 * textOffset,
                                chartArea.top + preTextHeight,
                                Color.rgb(COLORS[MARK_COLOR][0], COLORS[MARK_COLOR][1], COLORS[MARK_COLOR][2])
                        )
                )
                rect.height() + textOffset
            } ?: 0f

    private fun updateTextData(data: List<ChartData>): Float {
        textData.clear()
        var index = 0
        var preTextHeight = 0f
        // Stops before the last entry, so that entry's legend is never stacked here. An empty list
        // gives size - 1 = -1 and no iterations. Example: with text heights 10 and an offset of 2,
        // the first legend sits at top + 0 and the second at top + 12.
        while (index < data.size - 1) {
            preTextHeight += updateSingleTextData(data[index++], preTextHeight)
        }
        return preTextHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.apply {
            save()
            // All circles are centred on the bottom-left corner, so clipping keeps only the
            // quarter of each that lies inside the area.
            clipRect(chartArea)
            levelPath.forEach { path ->
                drawPath(path, levelFillPaint)
                drawPath(path, levelStrokePaint)
            }
            // Restored before the text so that legends are not cut by the clip.
            restore()
            textData.forEach {
                drawText(it.text, it.x, it.y, textPaint)
            }
            drawPath(chartAreaPath, chartAreaPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Width and height can change with layout, so the stored data is rebuilt against the new
        // bounds.
        update(lastData)
    }

    override fun update(data: List<ChartData>) {
        // Drawing state is only changed on the UI thread, so onDraw never sees it half-built.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Runs update again from the main thread's queue with the same data.
            post { update(data) }
            return
        }
        // Order matters: both later steps need the area, and updateTextData clears textData before
        // updateSignalStrength appends the bottom legend.
        updateChartArea(data)
        updateTextData(data)
        updateSignalStrength(data)
        postInvalidate()
        lastData = data
    }

    private companion object {
        @Deprecated("")
        const val TEXT_PADDING = 2f

        @Deprecated("")
        const val TEXT_SIZE = 11f

        @Deprecated("")
        const val STROKE_ALPHA_COLOR = 200

        @Deprecated("")
        const val FILL_ALPHA_COLOR = 128

        @Deprecated("")
        const val STROKE_WIDTH = 1.5f
    }

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        chartAreaPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.style = Paint.Style.STROKE
            val defaultColor = COLORS[DEFAULT_COLOR]
            it.color = Color.rgb(defaultColor[0], defaultColor[1], defaultColor[2])
            it.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH, resources.displayMetrics)
        }
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).also {
            it.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE, resources.displayMetrics)
            it.isFakeBoldText = true
            it.color = Color.rgb(COLORS[MARK_COLOR][0], COLORS[MARK_COLOR][1], COLORS[MARK_COLOR][2])
        }
        levelStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.style = Paint.Style.STROKE
            it.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH, resources.displayMetrics)
        }
        // Copies the stroke paint, including its width and anti-aliasing, then switches it to
        // fill. Both colors are set later in updateSignalStrength.
        levelFillPaint = Paint(levelStrokePaint).also {
            it.style = Paint.Style.FILL
        }

        // Five paths match the index * maxRadius / 4 scale in updateSignalStrength, which runs
        // from radius 0 up to the full shorter side.
        repeat(5) {
            levelPath.add(Path())
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
}
