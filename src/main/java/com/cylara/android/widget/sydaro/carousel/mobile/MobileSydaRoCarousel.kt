/*
 * Hosts a pager of lead items inside an app bar, keeps a separate background view, a row of dots
 * and an accessibility description in step with the selected page, and advances pages on a
 * pagination timer. Pager callbacks flow from the PagerController into onPageSelected,
 * onPageScrolled and the scroll-state handler, and these in turn update the background, the dots
 * and the rect overlay. The timer is started through startAutoPagination, which checks
 * autoPaginationEnabled, and it is stopped by dragging, collapsing, window focus loss, the window
 * going GONE or detach. Property initializers run before init, so the layout is inflated and the
 * controller built before any listener is registered.
 */
package com.cylara.android.widget.sydaro.carousel.mobile

import accessibility.AccessibilityAnnouncer
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.ui.leaditem.SydaRoCarouselBinding
import sydaro.SydaRoItem
import app.view.focusDirectionName
import app.logging.Log2
import pager.PagerController
import pager.PagerController.ScrollState
import pager.ScrollStateMapper
import app.resources20.PaginationTimer

/**
 * Dynamic lead carousel for mobile, built on an [AppBarLayout] so that its scroll offset
 * drives the background's alpha and the auto pagination.
 */
class MobileSydaRoCarousel : AppBarLayout, AppBarLayout.OnOffsetChangedListener,
    PaginationTimer.PaginationListener, View.OnClickListener {

    constructor(
        context: Context
    ) : super(context)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * NONE mode takes no lock, so the first read must not race between threads; inflation attaches
     * the layout directly to this view.
     */
    private val bindingLazy: Lazy<SydaRoCarouselBinding> = lazy(LazyThreadSafetyMode.NONE) {
        SydaRoCarouselBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }
    /**
     * Resolved once, on first access, from the parent this view has at that moment; a later
     * reparenting does not change the cached background.
     */
    private val backgroundLazy: Lazy<MobileSydaRoBackground> = lazy(LazyThreadSafetyMode.NONE) {
        findBackground(parent)
    }
    private val binding: SydaRoCarouselBinding get() = bindingLazy.value
    private val backgroundView: MobileSydaRoBackground get() = backgroundLazy.value

    /**
     * The timer calls back into onTick on this view.
     */
    private val autoPaginator = PaginationTimer(listener = this)
    /**
     * Reading binding here forces the lazy inflation during construction, so the layout is
     * inflated into this view before init registers any pager listener. The click callback gets
     * the item's index, as onClick does through dataPosition.
     */
    private val pagerController = PagerController(binding.viewPager) { position, item ->
        onItemCtaClickListener?.onItemCtaClick(position, item)
    }

    var autoPaginationEnabled = true
        set(value) {
            // The field is assigned first because startAutoPagination reads autoPaginationEnabled;
            // reversing the two steps would leave the timer stopped when enabling.
            field = value
            if (!value) {
                autoPaginator.stop()
            } else {
                startAutoPagination(autoPaginator)
            }
        }

    /**
     * Optional callbacks for carousel events.
     */
    var onCarouselOffsetChangedListener: OnCarouselOffsetChangedListener? = null
    var onItemSelectedListener: OnItemSelectedListener? = null
    var onItemCtaClickListener: OnItemCtaClickListener? = null

    init {
        addOnOffsetChangedListener(this)
        setOnClickListener(this)
        registerPageSelectedListener()
        registerPageScrollStateListener()
        registerPageScrolledListener()
    }

    private fun registerPageScrollStateListener() {
        // DRAGGING and SETTLING stop the timer so it cannot move the page while the pager is
        // already moving. IDLE restarts it and brings the background up to the current page, which
        // catches up on selections that onPageSelected skipped during a drag.
        pagerController.addScrollStateListener { state ->
            val position = binding.viewPager.currentItem
            when (state) {
                ScrollState.IDLE -> {
                    startAutoPagination(autoPaginator)
                    val pagerItem = pagerController.itemAt(position)
                    val backgroundItem = backgroundView.item
                    // A null item, as with no items set, or an item already on the background,
                    // leaves it untouched.
                    if (pagerItem != null && pagerItem != backgroundItem) {
                        backgroundView.item = pagerItem
                    }
                }
                ScrollState.DRAGGING, ScrollState.SETTLING -> {
                    autoPaginator.stop()
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun registerPageScrolledListener() {
        pagerController.addPageScrolledListener { position, positionOffset, positionOffsetPixels ->
            onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    private fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The overlay moves opposite to the page offset, so an offset of 120 pixels sets
        // translationX to -120; the fractional offset and position are not used.
        binding.rectView.translationX = -positionOffsetPixels.toFloat()
    }

    private fun registerPageSelectedListener() {
        pagerController.addPageSelectedListener { position, item ->
            onPageSelected(position, item)
        }
    }

    private fun onPageSelected(position: Int, item: SydaRoItem) {
        // The pager's raw scroll state is mapped here, at selection time, to decide whether the
        // background may change.
        val state = ScrollStateMapper.map(binding.viewPager.scrollState)
        Log2.debug(
            "mSydaRoCarousel",
            "[onPageSelected] position: %s, state: %s, item: %s",
            position,
            state,
            item
        )

        // The dots and the listener are updated for every selection, including those reached while
        // dragging.
        binding.dotsView.setSelectedPosition(position)
        onItemSelectedListener?.onItemSelected(position, item)

        // while the user drags, the background is left as it is
        if (state == ScrollState.DRAGGING) {
            Log2.trace(
                "mSydaRoCarousel",
                "[onPageSelected] rejected (state is DRAGGING)"
            )
            return
        }
        backgroundView.showItem(item)
        // A new delegate replaces the previous one on every non-dragging selection and captures
        // this item, so the pager is reported as a Button labelled with the item's aria label.
        ViewCompat.setAccessibilityDelegate(
            binding.viewPager,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = Button::class.java.name
                    info.contentDescription = item.content.ariaLabel
                }
            }
        )
        AccessibilityAnnouncer.announce(binding.viewPager, true, 0)
    }

    // starts the timer only while auto pagination is enabled
    private fun startAutoPagination(timer: PaginationTimer) {
        if (!autoPaginationEnabled) {
            return
        }
        timer.start()
    }

    override fun onTick() {
        val viewPager = binding.viewPager
        // NO_POSITION means there is no next page, and the tick does nothing; a position with no
        // item also ends the tick.
        val nextPosition = nextPageIndex(viewPager)
        if (nextPosition != RecyclerView.NO_POSITION) {
            val nextItem = pagerController.itemAt(nextPosition) ?: return
            Log2.debug(
                "mSydaRoCarousel",
                "[onNextPageRequested] nextPosition: %s, nextItem: %s",
                nextPosition,
                nextItem
            )
            // The page scrolls over 1000 ms while the background previews the next item before the
            // selection arrives.
            smoothScrollToPage(viewPager, nextPosition, 1000L)
            backgroundView.previewItem(nextItem)
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        Log2.debug(
            "mSydaRoCarousel",
            "[focusSearch] direction: %s",
            focusDirectionName(direction)
        )
        return super.focusSearch(focused, direction)
    }

    /**
     * Returns false when there is no next index or no item at it; otherwise it sets the page and
     * shows the item on the background directly instead of waiting for the IDLE handler.
     */
    fun flipToNext(): Boolean {
        val viewPager = binding.viewPager
        val nextPosition = nextPageIndex(viewPager)
        Log2.debug(
            "mSydaRoCarousel",
            "[flipToNext] nextPosition: %s",
            nextPosition
        )
        if (nextPosition == RecyclerView.NO_POSITION) {
            return false
        }

        val nextItem = pagerController.itemAt(nextPosition) ?: return false
        binding.viewPager.currentItem = nextPosition
        backgroundView.showItem(nextItem)

        return true
    }

    /**
     * Mirrors flipToNext using previousPageIndex, with the same false results.
     */
    fun flipToPrevious(): Boolean {
        val viewPager = binding.viewPager
        val previousPosition = previousPageIndex(viewPager)
        Log2.debug(
            "mSydaRoCarousel",
            "[flipToPrevious] previousPosition: %s",
            previousPosition
        )

        if (previousPosition == RecyclerView.NO_POSITION) {
            return false
        }

        val previousItem = pagerController.itemAt(previousPosition) ?: return false
        binding.viewPager.currentItem = previousPosition
        backgroundView.showItem(previousItem)

        return true
    }

    override fun onClick(v: View) {
        val position = binding.viewPager.currentItem
        // The listener receives the index from dataPosition, while the item itself is looked up by
        // the raw pager position.
        val dataPosition = pagerController.dataPosition(position)
        val item = pagerController.itemAt(position) ?: return
        onItemCtaClickListener?.onItemCtaClick(dataPosition, item)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log2.verbose(
            "mSydaRoCarousel",
            "[onDetachedFromWindow] no args"
        )
        // Stopping here keeps ticks from scrolling a pager that is no longer attached.
        autoPaginator.stop()
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        Log2.verbose(
            "mSydaRoCarousel",
            "[onFocusChanged] gainFocus: %s, direction: %s",
            gainFocus,
            focusDirectionName(direction)
        )
        val rectView = binding.rectView
        // The overlay is visible only while the carousel itself holds focus, and it is set before
        // the superclass handles the change.
        rectView.visibility = if (gainFocus) VISIBLE else GONE
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
        // Fraction of the bar still expanded: verticalOffset runs from 0 (fully expanded) down to
        // -totalScrollRange (collapsed), so with a range of 400 an offset of -100 gives 300 / 400
        // = 0.75; a zero range gives 1. The same value drives the background alpha and is passed to
        // the offset listener.
        val percent = if (totalScrollRange == 0) 1f else (totalScrollRange + verticalOffset).toFloat() / totalScrollRange
        backgroundView.alpha = percent
        // With a range of 400, an offset of -40 gives 0.9 and starts the timer, while -60 gives
        // exactly 0.85 and stops it, so pagination runs only while the bar is nearly fully
        // expanded.
        if (percent > 0.85f) {
            startAutoPagination(autoPaginator)
        } else if (percent <= 0.85f) {
            autoPaginator.stop()
        }
        onCarouselOffsetChangedListener?.onCarouselOffsetChanged(percent)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Log2.verbose(
            "mSydaRoCarousel",
            "[onWindowFocusChanged] hasWindowFocus: %s",
            hasWindowFocus
        )
        // Gaining window focus restarts the timer only if auto pagination is enabled; losing it
        // always stops the timer.
        if (hasWindowFocus) {
            startAutoPagination(autoPaginator)
            return
        }
        autoPaginator.stop()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        Log2.verbose(
            "mSydaRoCarousel",
            "[onWindowVisibilityChanged] isWindowVisible(%s): %s",
            visibility,
            visibility == VISIBLE
        )
        // INVISIBLE falls into the else branch and leaves the timer as it was.
        when (visibility) {
            GONE -> autoPaginator.stop()
            VISIBLE -> startAutoPagination(autoPaginator)
            else -> {}
        }
    }

    fun setItems(items: List<SydaRoItem>) {
        Log2.debug(
            "mSydaRoCarousel",
            "[setItems] items.size: %s",
            items.size
        )

        // Dots and the first background item are set only while the background reports
        // shouldSetup; in that case an empty list makes first() throw NoSuchElementException.
        if (backgroundView.shouldSetup) {
            // prepare carousel dots
            binding.dotsView.populate(items.size)
            // prepare background view
            backgroundView.item = items.first()
        }

        // The timer is started after the items are handed to the controller, so the first tick has
        // pages to move to.
        pagerController.setItems(items)
        startAutoPagination(autoPaginator)
    }

    fun setEndlessEnabled(endless: Boolean) {
        // Only forwarded; how positions wrap is decided by the controller.
        pagerController.setEndless(endless)
    }

    interface OnCarouselOffsetChangedListener {
        /** offset is a percent value (0.0 min 1.0 max) */
        fun onCarouselOffsetChanged(offset: Float)
    }

    /**
     * Called on every page selection, before the drag check, with the position the controller
     * reports.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, item: SydaRoItem)
    }

    /**
     * From a click on the carousel the position is the data index from dataPosition; from the
     * controller's own callback it is the position the controller passes.
     */
    interface OnItemCtaClickListener {
        fun onItemCtaClick(position: Int, item: SydaRoItem)
    }

}
