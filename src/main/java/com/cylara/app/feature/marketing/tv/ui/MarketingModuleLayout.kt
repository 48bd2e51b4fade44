/*
 * Creates one GardatixView per layout, applies any XML attributes to it, adds it to fill the frame
 * and shares a ParallaxItemDecoration built around it. attachTo connects a grid's scroll and
 * selection callbacks to that decoration. Every layout pass hands the frame's bounds to the
 * decoration, so the grid should be attached and laid out before rows are drawn. The public
 * setters pass their values either to the view or, for video, to the decoration.
 */
package com.cylara.app.feature.marketing.tv.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.ui.gardatix.widget.GardatixView
import marketing.R
import gardatix.coordinator.Coordinator

/**
 * Hosts one full-size GardatixView behind a vertical grid and moves and clips it through a
 * ParallaxItemDecoration as rows scroll and are selected.
 */
internal class MarketingModuleLayout : FrameLayout {
    private val gardatixView: GardatixView = GardatixView(context)
    /**
     * Declared after gardatixView because property initializers run top to bottom, and the
     * decoration's init at once turns on outline clipping for that view's children.
     */
    private val decoration: ParallaxItemDecoration = ParallaxItemDecoration(gardatixView)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // With null attrs no attribute is applied, so the view keeps its own defaults,
        // videoHighRes included.
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MarketingModuleLayout,
                0,
                0
            ).apply {
                try {
                    // Each string or drawable attribute is applied only when it is present, so a
                    // missing one leaves the view's current value in place.
                    getString(R.styleable.MarketingModuleLayout_gardatixKey)?.let {
                        gardatixView.gardatixKey = it
                    }
                    getString(R.styleable.MarketingModuleLayout_imagePolicy)
                        ?.let { policy ->
                            gardatixView.imagePolicy = policy
                        }
                    getDrawable(R.styleable.MarketingModuleLayout_scrimForeground)
                        ?.let {
                            gardatixView.foreground = it
                        }
                    // Unlike the others, this is always written when attrs exist, and it falls
                    // back to true if the attribute is missing.
                    gardatixView.videoHighRes =
                        getBoolean(
                            R.styleable.MarketingModuleLayout_videoHighRes, true
                        )
                } finally {
                    // Placed in finally so the TypedArray is recycled even if a setter on the view
                    // throws.
                    recycle()
                }
            }
        }
        addView(
            gardatixView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Removing before adding stops a repeat call on the same grid from registering the decoration
     * or the listeners twice. The same grid is returned for chaining.
     */
    fun attachTo(recyclerView: VerticalGridView): VerticalGridView {
        recyclerView.removeItemDecoration(decoration)
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.removeOnChildViewHolderSelectedListener(selectionListener)
        recyclerView.addItemDecoration(decoration)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnChildViewHolderSelectedListener(selectionListener)
        return recyclerView
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // These are the frame's coordinates within its own parent, and the decoration takes their
        // height and width for its parallax math; for example, top 0 and bottom 1080 give a height
        // of 1080.
        decoration.setBounds(left, top, right, bottom)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            decoration.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            decoration.onScrolled(recyclerView, dx, dy)
        }
    }

    private val selectionListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            // Selection changes feed the decoration's position-based direction tracking, which is
            // separate from the dy-based direction set while scrolling.
            decoration.updateScrollDirection(
                parent,
                child,
                position,
                subposition
            )
        }

        override fun onChildViewHolderSelectedAndPositioned(
            parent: RecyclerView,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
        }
    }
    fun setImagePolicy(policy: String?) {
        gardatixView.imagePolicy = policy
    }

    fun setVideoEnabled(enabled: Boolean) {
        // Sent to the decoration rather than the view because the decoration's onDraw decides for
        // each row whether a video id is set.
        decoration.setVideoEnabled(enabled)
    }

    fun setVideoHighRes(enabled: Boolean) {
        gardatixView.videoHighRes = enabled
    }

    fun setGardatixCoordinator(gardatixCoordinator: Coordinator) {
        gardatixView.setGardatixCoordinator(gardatixCoordinator)
    }

    fun setGardatixKey(key: String?) {
        gardatixView.gardatixKey = key
    }
}
