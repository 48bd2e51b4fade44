/*
 * Runs a TV lead carousel that shows one item at a time by cross-fading two reusable
 * SydaRoItemView slides, with a DotsView marking the page. setItems loads the list and binds the
 * first item. After that, each PaginationTimer tick or left/right focus search steps
 * selectedPosition with wrap-around and binds the hidden slide, and flipViews then fades the two
 * slides past each other. Window focus, window visibility, screen state, alpha and detach pause or
 * resume the timer and the visible slide's preview. Click and slide-change events report the
 * current position and item.
 */
package com.cylara.android.widget.sydaro.carousel.tv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.device.dpToPixels
import app.device.dpToPixelsInt
import app.ids4.R
import app.logging.Log2
import app.resources20.PaginationTimer
import com.cylara.android.widget.dots.DotsView
import sydaro.SydaRoItem
import kotlin.math.roundToInt
import tv.focus.toFocusName
import gardatix.coordinator.Coordinator

class TvSydaRoCarousel(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    PaginationTimer.PaginationListener {
    private val dotsView = DotsView(context)
    /**
     * There are exactly two slides: one on screen and one held hidden for the next item.
     */
    private val itemViews = arrayOf(SydaRoItemView(context), SydaRoItemView(context))
    private val items = mutableListOf<SydaRoItem>()
    /**
     * The value is -1 until setItems sets it to 0. getOrNull turns an out-of-range index into a
     * no-op in resumePlayback and in both notifiers.
     */
    private var selectedPosition = -1
    /**
     * This flag is true while a cross-fade runs. focusSearch skips paging while it is set, so a
     * key press cannot start a second flip mid-fade.
     */
    private var isAnimating = false
    /**
     * This carousel is the timer's listener, so every tick lands in onTick.
     */
    private val autoAdvanceTimer = PaginationTimer(listener = this)

    var listener: ItemClickListener? = null
    var slideListener: SlideListener? = null

    // Falls back to the second view when none is visible
    private val visibleChild: SydaRoItemView
        get() =
            itemViews.firstOrNull { it.visibility == View.VISIBLE }
                ?: itemViews[1]

    // Falls back to the first view when all are visible
    private val hiddenChild: SydaRoItemView
        get() =
            itemViews.firstOrNull { !it.isVisible }
                ?: itemViews[0]

    private fun resumePlayback() {
        // This rebinds the current item to the visible slide, so the same page stays on screen and
        // only its focus state and preview are refreshed. With no item, nothing is bound and the
        // timer is not started.
        val hasFocus = hasFocus()
        Log2.verbose("SydaRoCarousel", "[restart] hasFocus: %s", hasFocus)
        val item = items.getOrNull(selectedPosition)
        if (item != null) {
            visibleChild.setItem(
                LeadItemState(
                    hasFocus = hasFocus,
                    content = item
                )
            )
            autoAdvanceTimer.start()
        }
    }

    private fun cancelPlayback() {
        Log2.verbose("SydaRoCarousel", "[cancel] no args")
        // Only the visible slide is reset; the hidden one has already been reset before a flip.
        visibleChild.reset()
        autoAdvanceTimer.stop()
    }

    private fun notifyItemClicked() {
        val position = selectedPosition
        // The item lookup is an argument, so for a position with no item the return leaves before
        // the listener is called.
        listener?.onItemClick(
            position = position,
            item = items.getOrNull(position) ?: return
        )
    }

    private fun notifySlideChanged() {
        val position = selectedPosition
        // Like notifyItemClicked, this sends no event for a position that has no item.
        slideListener?.onSlideChanged(
            position = position,
            item = items.getOrNull(position) ?: return
        )
    }


    private fun selectPosition(position: Direction) {
        val hasFocus = hasFocus()
        // advancePosition stores the new index before notifySlideChanged reads it, so the listener
        // sees the new page.
        val newPosition = advancePosition(position = position)
        notifySlideChanged()
        Log2.debug("SydaRoCarousel", "[select] position: %s, selectedPosition: %s, hasFocus: %s", position, newPosition, hasFocus)
        dotsView.setSelectedPosition(newPosition)
        // The outgoing slide's preview is reset before the incoming slide starts its own, as both
        // use the one preview player.
        visibleChild.reset()
        // With an empty list the return here skips the timer and the flip, after the dots and the
        // position have already been updated.
        hiddenChild.setItem(
            LeadItemState(
                hasFocus = hasFocus,
                content = items.getOrNull(newPosition)
                    ?: return
            )
        )
        autoAdvanceTimer.start()
        // The flip runs after the hidden slide is bound, so the fade-in shows the new content.
        flipViews()
    }

    private fun advancePosition(position: Direction): Int {
        // With 3 items, NEXT from 2 gives 3, which is past last (2), so it wraps to 0. PREVIOUS
        // from 0 gives -1 and wraps to 2.
        val selectedPosition = stepPosition(
            index = selectedPosition,
            position = position,
            bounds = items.range()
        )
        this.selectedPosition = selectedPosition
        return selectedPosition
    }

    private fun flipViews() {
        val hasFocus = hasFocus()
        Log2.debug("SydaRoCarousel", "[flipViews] hasFocus: %s", hasFocus)
        // Every slide child swaps state: the visible one fades out and the hidden one fades in.
        // The dots view is skipped, so it stays on screen.
        children.forEach { child ->
            when (child) {
                is DotsView -> return@forEach
                else -> {
                    // The end callback of either fade clears this flag again.
                    isAnimating = true
                    if (child.isVisible) {
                        child.fadeOut {
                            isAnimating = false
                        }
                    } else {
                        child.fadeIn {
                            isAnimating = false
                        }
                        // Focus moves to the incoming slide only if the carousel had focus, so a
                        // timer flip does not pull focus in from elsewhere.
                        if (hasFocus) {
                            Log2.verbose("SydaRoCarousel", "[flipViews] request child focus")
                            child.requestFocus()
                        }
                        Log2.verbose(
                            "SydaRoCarousel",
                            "[flipViews] fadeIn finished; hasFocus: %s, focused: %s",
                            hasFocus(),
                            findFocus()
                        )
                    }
                }
            }
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        Log2.debug("SydaRoCarousel", "[focusSearch] direction: %s", toFocusName(direction))
        // The default target is computed first and returned unchanged. Left and right presses page
        // the carousel as a side effect, except while a fade runs.
        val focus = super.focusSearch(focused, direction)
        if (isAnimating) return focus
        when (direction) {
            View.FOCUS_RIGHT -> selectNext()
            View.FOCUS_LEFT -> selectPrevious()
            else -> Unit
        }
        return focus
    }

    private fun selectNext() {
        selectPosition(position = Direction.NEXT)
    }

    private fun selectPrevious() {
        selectPosition(position = Direction.PREVIOUS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log2.verbose("SydaRoCarousel", "[onAttachedToWindow] no args")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log2.verbose("SydaRoCarousel", "[onDetachedFromWindow] no args")
        cancelPlayback()
    }

    override fun onScreenStateChanged(screenState: Int) {
        super.onScreenStateChanged(screenState)
        Log2.verbose("SydaRoCarousel", "[onScreenStateChanged] isScreenOn(%s): %s", screenState, screenState == View.SCREEN_STATE_ON)
        // Other screen states are ignored.
        when (screenState) {
            View.SCREEN_STATE_OFF -> cancelPlayback()
            View.SCREEN_STATE_ON -> resumePlayback()
        }
    }

    override fun onSetAlpha(alpha: Int): Boolean {
        Log2.debug("SydaRoCarousel", "[onSetAlpha] alpha: %s", alpha)
        // Only fully transparent (0) and fully opaque (255) pause or resume; values in between
        // leave playback as it is.
        when (alpha) {
            0 -> cancelPlayback()
            255 -> resumePlayback()
        }
        return super.onSetAlpha(alpha)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        Log2.verbose("SydaRoCarousel", "[onVisibilityAggregated] isVisible: %s", isVisible)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Log2.verbose("SydaRoCarousel", "[onVisibilityChanged] visibility(%s): %s, changedView: %s",
            visibility,
            visibility == View.VISIBLE,
            changedView
        )
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Log2.verbose("SydaRoCarousel", "[onWindowFocusChanged] hasWindowFocus: %s", hasWindowFocus)
        // Losing window focus pauses the timer and the preview; regaining it rebinds the current
        // item and restarts the timer.
        if (hasWindowFocus) {
            resumePlayback()
        } else {
            cancelPlayback()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        Log2.verbose("SydaRoCarousel", "[onWindowVisibilityChanged] isWindowVisible(%s): %s",
            visibility,
            visibility == View.VISIBLE
        )
        // INVISIBLE falls to the else branch, so only GONE cancels playback.
        when (visibility) {
            View.VISIBLE -> resumePlayback()
            View.GONE -> cancelPlayback()
            else -> Unit
        }
    }

    /**
     * Each tick pages forward and wraps from the last item back to the first.
     */
    override fun onTick() {
        Log2.debug(
            "SydaRoCarousel",
            "[onNextPageRequested] selectedPosition: %s",
            selectedPosition
        )
        selectNext()
    }

    fun interface ItemClickListener {
        fun onItemClick(position: Int, item: SydaRoItem)
    }

    fun interface SlideListener {
        fun onSlideChanged(position: Int, item: SydaRoItem)
    }

    private fun setupViews() {
        itemViews.forEachIndexed { index, itemView ->
            itemView.isVisible = index == itemViews.lastIndex
            // Both slides report clicks with the carousel's current position, not with a position
            // of their own.
            itemView.setOnCtaClickListener {
                notifyItemClicked()
            }
            addView(
                itemView,
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        // The dots are added after the slides, so they draw on top of them at the bottom-start
        // corner.
        addView(
            dotsView,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.START or Gravity.BOTTOM
                marginStart = context.dpToPixels(37.5f).roundToInt()
                bottomMargin = context.dpToPixelsInt(149)
            }
        )
    }

    fun setVideoPreviewEnabled(enabled: Boolean) {
        itemViews.forEach { itemView ->
            itemView.setVideoPreviewEnabled(enabled)
        }
    }

    fun setGardatixCoordinator(coordinator: Coordinator?) {
        itemViews.forEach { itemView ->
            itemView.setGardatixCoordinator(coordinator)
        }
    }

    fun setItems(items: List<SydaRoItem>) {
        val hasFocus = hasFocus()
        Log2.verbose("SydaRoCarousel", "[setItems] hasFocus: %s, items.size: %s", hasFocus, items.size)
        this.items.clear()
        this.items.addAll(items)
        dotsView.populate(count = items.size)
        // The position resets to the first page even for an empty list, where index 0 has no item.
        selectedPosition = 0
        if (items.isNotEmpty()) {
            visibleChild.setItem(
                LeadItemState(
                    hasFocus = hasFocus,
                    content = items.first()
                )
            )
        }
        // The timer starts even for an empty list. Its ticks then reach selectPosition, which
        // returns before the flip.
        autoAdvanceTimer.start()
    }

    init {
        // The gardatixKey attribute is read only when attrs are given. itemViews is already built
        // by its initializer, so the key reaches both slides even though setupViews has not yet
        // added them.
        if (attrs != null) {
            val typedArray =
                context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.SydaRoCarousel,
                    0,
                    0
                )
            try {
                typedArray.getString(R.styleable.SydaRoCarousel_gardatixKey)?.let { gardatixKey ->
                    setGardatixKey(gardatixKey)
                }
            } finally {
                // The finally block recycles the TypedArray even if reading the key throws.
                typedArray.recycle()
            }
        }
        setupViews()
    }

    fun setGardatixKey(key: String?) {
        itemViews.forEach { itemView ->
            itemView.setGardatixKey(key)
        }
    }
}

/**
 * These are the two directions of a one-page step, applied by Int.step.
 */
private enum class Direction {
    NEXT,
    PREVIOUS
}

/**
 * The view is made visible first so its 300 ms alpha fade from 0 to 1 is drawn; onEnd runs when
 * the animation ends.
 */
private fun View.fadeIn(onEnd: (() -> Unit)?) {
    isVisible = true
    val animation = AlphaAnimation(0f, 1f)
    animation.duration = 300
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) = Unit

        override fun onAnimationStart(animation: Animation?) = Unit
    })
    startAnimation(animation)
}

private fun View.fadeOut(onEnd: (() -> Unit)?) {
    // The view is marked hidden before its 300 ms fade to 0 starts. visibleChild and hiddenChild
    // read this state at once, so the two slides swap roles as soon as flipViews returns.
    isVisible = false
    val animation = AlphaAnimation(1f, 0f)
    animation.duration = 300
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) = Unit

        override fun onAnimationStart(animation: Animation?) = Unit
    })
    startAnimation(animation)
}

/**
 * An empty list gives 0 until 0, whose last is -1.
 */
private fun <T> List<T>.range(): IntRange = 0 until size

private fun Int.step(position: Direction): Int =
    when (position) {
        Direction.NEXT -> this + 1
        Direction.PREVIOUS -> this - 1
    }

// Wraps around to the opposite end of bounds when stepping past either end
private fun stepPosition(index: Int, position: Direction, bounds: IntRange): Int {
    // With one item the bounds are 0..0, so both NEXT and PREVIOUS from 0 return 0.
    var next = index.step(position)
    if (next > bounds.last) {
        next = bounds.first
    } else if (next < bounds.first) {
        next = bounds.last
    }
    return next
}
