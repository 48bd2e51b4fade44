/*
 * Draws three white dots that pulse in turn, each rising from a resting radius and alpha to a peak
 * and falling back over its own window of the cycle. Three ValueAnimators cover consecutive thirds
 * of the cycle and start one another in a ring. They feed one update listener that sets
 * currentTick, recomputes the per-dot values through computeDotValue and invalidates, so onDraw
 * paints them. Size changes and becoming visible rebuild geometry, paints and the ring, while
 * show, hide and the loading binding start or stop it.
 */
package com.cylara.app.design

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.databinding.BindingAdapter
import kotlin.math.roundToInt

class ThreeDotLoadingView : View {

    private val shadowPaint1 = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaint2 = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaint3 = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint1 = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint2 = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint3 = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Minimum size in dp; styled attributes may replace both, and every comparison with pixel
     * sizes multiplies by density.
     */
    private var minViewWidth = 113f
    private var minViewHeight = 52f

    /**
     * These initializers run before initAttributes in each constructor, so geometry starts from
     * the 113×52 dp default: 226×104 px at density 2.
     */
    private val density = resources.displayMetrics.density
    private var viewWidth: Float = minViewWidth * density
    private var viewHeight: Float = minViewHeight * density
    private var dotDiameter = viewWidth * 0.46f - viewWidth * 0.23f // 46% with 23% spacing
    private var dotRadius = dotDiameter / 2f
    /**
     * The resting radius is 60% of the full radius: 15.59 of 25.99 px at that width.
     */
    private var minDotRadius = dotRadius * 0.60f
    private var dotSpacing = viewWidth * 0.23f / 2f // 23% spacing
    /**
     * At width 226 px the spacing and radius are 25.99 and the diameter 51.98, so the dot centres
     * are at x 51.98, 113 and 174.02, and at y 52 for height 104.
     */
    private var leftDotX = dotDiameter / 2 + dotSpacing
    private var centerDotX = viewWidth / 2
    private var rightDotX = viewWidth - dotDiameter / 2 - dotSpacing
    private var centerDotY = viewHeight / 2

    private var showShadow = true
    /**
     * Cycle length in ms; initAttributes replaces values of 50 or less with 1998 and rounds down
     * to a multiple of 3.
     */
    private var duration = 1998

    /**
     * Refreshed only in createAnimators, so a styled duration reaches this value, and the
     * animators, once that runs.
     */
    private var segmentDuration = duration / 3

    private var currentTick = 0

    private var radius1 = minDotRadius
    private var radius2 = minDotRadius
    private var radius3 = minDotRadius

    private var alpha1 = 54
    private var alpha2 = 54
    private var alpha3 = 54

    /**
     * Peak tick of each dot, 666, 1332 and 1998 by default: the end of each segment.
     */
    private var segment1Time = duration / 3
    private var segment2Time = duration / 3 * 2
    private var segment3Time = duration

    /**
     * The three ranges tile 0..duration, so running them in order sweeps one full cycle.
     */
    private var segment1Animator: ValueAnimator = ValueAnimator.ofInt(0, segmentDuration)
    private var segment2Animator: ValueAnimator = ValueAnimator.ofInt(segmentDuration, segmentDuration * 2)
    private var segment3Animator: ValueAnimator = ValueAnimator.ofInt(segmentDuration * 2, duration)

    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    /**
     * Shared by all three animators; radius and alpha use the same window for each dot, so a dot
     * is largest exactly when it is most opaque.
     */
    private val updateListener = ValueAnimator.AnimatorUpdateListener { animator ->
        currentTick = animator.animatedValue as Int

        radius1 = computeDotValue(zenithTime = segment1Time, maxValue = dotRadius, minValue = minDotRadius)
        radius2 = computeDotValue(zenithTime = segment2Time, maxValue = dotRadius, minValue = minDotRadius)
        radius3 = computeDotValue(zenithTime = segment3Time, maxValue = dotRadius, minValue = minDotRadius)

        alpha1 = computeDotValue(zenithTime = segment1Time, maxValue = 255f, minValue = 54f).roundToInt()
        alpha2 = computeDotValue(zenithTime = segment2Time, maxValue = 255f, minValue = 54f).roundToInt()
        alpha3 = computeDotValue(zenithTime = segment3Time, maxValue = 255f, minValue = 54f).roundToInt()

        invalidate()
    }

    /**
     * Linear triangle around zenithTime: the value climbs from minValue at zenithTime −
     * segmentDuration to maxValue at zenithTime, falls back by zenithTime + segmentDuration, and
     * stays at minValue outside. For dot 1 with defaults, zenith 666: tick 333 and tick 999 both
     * give 333/666, halfway, while tick 1500 returns minValue.
     */
    private fun computeDotValue(zenithTime: Int, maxValue: Float, minValue: Float): Float {
        val startTime = zenithTime - segmentDuration
        var endTime = zenithTime + segmentDuration
        // Only dot 3 wraps by default: its window 1332..2664 becomes start 1332 and end 666, so
        // ticks 0..666 of the next cycle carry its falling half.
        if (endTime > duration) {
            endTime %= duration //circular animation
        }

        // outside of this dot's active window the minimum value applies
        if (endTime > startTime && currentTick < endTime && currentTick < startTime) {
            return minValue
        }
        // In a wrapped window the dead zone runs from endTime + 1 to startTime − 1, for example
        // ticks 667..1331 for dot 3.
        if ((currentTick > endTime && endTime > startTime) || currentTick in endTime + 1 until startTime) {
            return minValue
        }

        // Before startTime, which only a wrapped window reaches here, or after the peak, the
        // distance to endTime is used. For dot 3 at tick 333 that is 666 − 333 = 333, halfway.
        val elapsed = if (currentTick < startTime || currentTick > zenithTime) {
            (endTime - currentTick).toFloat()
        } else {
            (currentTick - startTime).toFloat()
        }
        return minValue + (maxValue - minValue) * (elapsed / segmentDuration)
    }

    /**
     * Builds a ring of three animators, each starting the next when it ends, so the loop runs
     * until the ring is cancelled. Every call cancels and replaces all three, and a ring that was
     * running starts again.
     */
    private fun createAnimators() {
        // Captured before cancelling, since cancelling clears the started state this check reads.
        val running = segment1Animator.isStarted || segment2Animator.isStarted || segment3Animator.isStarted
        cancelAnimations()
        segmentDuration = duration / 3
        segment1Animator = ValueAnimator.ofInt(0, segmentDuration)
        segment2Animator = ValueAnimator.ofInt(segmentDuration, segmentDuration * 2)
        segment3Animator = ValueAnimator.ofInt(segmentDuration * 2, duration)

        //chain animators
        segment1Animator.also { animator ->
            animator.removeAllListeners()
            animator.duration = segmentDuration.toLong()
            animator.interpolator = interpolator
            animator.addUpdateListener(updateListener)
            animator.addListener(
                ChainAnimatorListener(
                    segment2Animator
                )
            )
        }
        segment2Animator.also { animator ->
            animator.removeAllListeners()
            animator.duration = segmentDuration.toLong()
            animator.interpolator = interpolator
            animator.addUpdateListener(updateListener)
            animator.addListener(
                ChainAnimatorListener(
                    segment3Animator
                )
            )
        }
        segment3Animator.also { animator ->
            animator.duration = segmentDuration.toLong()
            animator.removeAllListeners()
            animator.addUpdateListener(updateListener)
            animator.interpolator = interpolator
            animator.addListener(ChainAnimatorListener(segment1Animator))
        }
        if (running) {
            segment1Animator.start()
        }
    }

    /**
     * Starts the next segment when this one ends. It also fires on cancel, so cancelAnimations
     * removes listeners before cancelling.
     */
    private class ChainAnimatorListener(private val nextAnimator: ValueAnimator) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            nextAnimator.start()
        }
    }

    constructor(context: Context) : super(context) {
        initAttributes(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Recomputes geometry from viewWidth and viewHeight, reconfigures the paints, then rebuilds
     * the ring, which resumes only if it was already running.
     */
    private fun restartAnimations() {
        recalculateSizes()
        setupPaints()
        createAnimators()
    }

    private fun recalculateSizes() {
        // Clamps first, so every position derived below comes from a size no smaller than the
        // minimum.
        ensureMinWidth()
        ensureMinHeight()
        viewWidth.also { width ->
            dotSpacing = width * 0.23f / 2f // 23% spacing
            dotDiameter = width * 0.46f - width * 0.23f // 46% with 23% spacing
            leftDotX = dotDiameter / 2 + dotSpacing
            centerDotX = width / 2
            rightDotX = width - dotDiameter / 2 - dotSpacing
            centerDotY = viewHeight / 2
            dotRadius = dotDiameter / 2f
            minDotRadius = dotRadius * 0.60f
        }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.ThreeDotLoadingView,
                defStyle,
                0
            )
            duration = array.getInt(R.styleable.ThreeDotLoadingView_duration, 1998)
            showShadow = array.getBoolean(R.styleable.ThreeDotLoadingView_shadow, true)
            // Read as plain floats in dp and scaled by density wherever they are used.
            minViewWidth = array.getFloat(R.styleable.ThreeDotLoadingView_minViewWidth, minViewWidth)
            minViewHeight =
                array.getFloat(R.styleable.ThreeDotLoadingView_minViewHeight, minViewHeight)
            ensureMinWidth()
            ensureMinHeight()
            array.recycle()
        }

        // Values of 50 ms or less, including zero and negative ones, fall back to the default.
        if (duration <= 50) {
            duration = 1998
        }

        // Rounds down to a multiple of 3 so the three segments tile the cycle exactly: 2000
        // becomes 1998, giving 666 ms each.
        duration = duration - duration % 3

        segment1Time = duration / 3
        segment2Time = duration / 3 * 2
        segment3Time = duration
    }

    private fun setupPaints() {
        setupDotShadowPaint(shadowPaint1)
        setupDotShadowPaint(shadowPaint2)
        setupDotShadowPaint(shadowPaint3)

        setupDotPaint(dotPaint1)
        setupDotPaint(dotPaint2)
        setupDotPaint(dotPaint3)

        // This call comes last, so the view keeps a software layer with no layer paint, whatever
        // paint the helpers passed.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun ensureMinHeight() {
        // Resets to the minimum height when the height is below it or below 46% of the width.
        if (viewHeight < minViewHeight * density
            || viewHeight < viewWidth * 0.46f
        ) {
            viewHeight = minViewHeight * density
        }
    }

    private fun ensureMinWidth() {
        if (viewWidth < minViewWidth * density) {
            viewWidth = minViewWidth * density
        }
    }

    private fun startAnimation() {
        // A started segment means the ring is already looping; starting segment 1 again would set
        // a second chain running alongside it.
        if (segment1Animator.isStarted || segment2Animator.isStarted || segment3Animator.isStarted) {
            return
        }
        segment1Animator.start()
    }

    private fun setupDotPaint(paint: Paint) {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    private fun setupDotShadowPaint(paint: Paint) {
        // With shadows off these paints stay unconfigured, and onDraw skips them as well.
        if (!showShadow) {
            return
        }
        paint.color = resources.getColor(R.color.three_dot_loading_view_shadow)
        paint.style = Paint.Style.FILL
        // An OUTER blur paints only the glow outside each circle, here with a 16 dp radius.
        paint.maskFilter = BlurMaskFilter(16 * density, BlurMaskFilter.Blur.OUTER)
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    private fun cancelAnimations() {
        segment1Animator.removeAllListeners()
        segment2Animator.removeAllListeners()
        segment3Animator.removeAllListeners()
        segment1Animator.cancel()
        segment2Animator.cancel()
        segment3Animator.cancel()
        // The ring is linked again so that a later start loops.
        segment1Animator.addListener(ChainAnimatorListener(segment2Animator))
        segment2Animator.addListener(ChainAnimatorListener(segment3Animator))
        segment3Animator.addListener(ChainAnimatorListener(segment1Animator))
    }

    override fun onDetachedFromWindow() {
        // Stops the loop so no animator keeps invalidating a detached view.
        cancelAnimations()
        super.onDetachedFromWindow()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // Alphas are applied at draw time because the update listener only stores the numbers and
        // invalidates.
        dotPaint1.alpha = alpha1
        dotPaint2.alpha = alpha2
        dotPaint3.alpha = alpha3

        if (showShadow) {
            // Shadows are drawn first, at the same radii, so each dot is painted over its own
            // glow.
            canvas.drawCircle(leftDotX, centerDotY, radius1, shadowPaint1)
            canvas.drawCircle(centerDotX, centerDotY, radius2, shadowPaint2)
            canvas.drawCircle(rightDotX, centerDotY, radius3, shadowPaint3)
        }

        canvas.drawCircle(leftDotX, centerDotY, radius1, dotPaint1)
        canvas.drawCircle(centerDotX, centerDotY, radius2, dotPaint2)
        canvas.drawCircle(rightDotX, centerDotY, radius3, dotPaint3)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight

        // Clamping works on the content box: padding is removed here and added back in
        // setMeasuredDimension.
        var width = measuredWidth - paddingLeft - paddingRight
        var height = measuredHeight - paddingTop - paddingBottom

        if (width < minViewWidth * density) {
            width = (minViewWidth * density).toInt()
        }
        // The height is raised to 46% of the width first, and the minimum height is checked only
        // if it is already that tall. At density 2 with no padding, 200×60 becomes width 226 and
        // then height 103, which is 226 × 0.46 truncated.
        if (height < width * 0.46f) {
            height = (width * 0.46f).toInt()
        } else if (height < minViewHeight * density) {
            height = (minViewHeight * density).toInt()
        }

        setMeasuredDimension(
            paddingLeft + width + paddingRight,
            paddingTop + height + paddingBottom
        )
    }

    /**
     * Dot positions scale to the new size; the animators are rebuilt and restarted only if they
     * were running.
     */
    override fun onSizeChanged(xNew: Int, yNew: Int, xOld: Int, yOld: Int) {
        super.onSizeChanged(xNew, yNew, xOld, yOld)
        viewWidth = xNew.toFloat()
        viewHeight = yNew.toFloat()
        restartAnimations()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Rebuilding the animators replaces the running ring with fresh ones.
        if (visibility == View.VISIBLE) {
            restartAnimations()
        }
    }

    /**
     * A fade-in starts the loop only after the 250 ms fade ends; the instant path cancels any
     * running fade and posts the start to a later turn of the message loop.
     */
    fun show(withFadeIn: Boolean) {
        if (withFadeIn) {
            alpha = 0f
            animate().alpha(1f).setDuration(250)
                .withEndAction { startAfterFadeIn() }.start()
        } else {
            animate().cancel()
            alpha = 1f
            post { startFromPost() }
        }
    }

    /**
     * hide(false) only stops the loop: alpha is left as it is and the dots stay drawn at their
     * last sizes.
     */
    fun hide(withFadeOut: Boolean) {
        if (withFadeOut) {
            alpha = 1f
            animate().alpha(0f).setDuration(250)
                .withEndAction { cancelAfterFadeOut() }.start()
        } else {
            cancelAnimations()
        }
    }

    private fun startAfterFadeIn() {
        startAnimation()
    }

    private fun startFromPost() {
        startAnimation()
    }

    private fun cancelAfterFadeOut() {
        cancelAnimations()
    }

    companion object {
        @BindingAdapter("loading")
        @JvmStatic
        fun ThreeDotLoadingView.bindLoading(
            loading: Boolean?
        ) {
            // Null and false both hide without fading; true shows without fading.
            if (loading == true) {
                show(false)
            } else {
                hide(false)
            }
        }
    }
}
