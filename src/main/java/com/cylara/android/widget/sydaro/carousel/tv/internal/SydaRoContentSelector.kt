/*
 * Stacks one view of each of five content types full-size inside this frame, all hidden at first.
 * setContent passes the same LeadContent to every view, and each view's bindContent result alone
 * decides whether it is shown. Depending on what those views return, one, several or none may be
 * visible.
 */
package com.cylara.android.widget.sydaro.carousel.tv.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.cylara.android.widget.sydaro.carousel.tv.internal.content.SydaRoContentView
import com.cylara.android.widget.sydaro.carousel.tv.internal.content.SydaRoContentViewFER
import com.cylara.android.widget.sydaro.carousel.tv.internal.content.SydaRoContentViewImpl
import com.cylara.android.widget.sydaro.carousel.tv.internal.content.SydaRoContentViewSLE
import com.cylara.android.widget.sydaro.carousel.tv.internal.content.SydaRoContentViewSportVideo
import com.cylara.android.widget.sydaro.carousel.tv.internal.content.SydaRoContentViewUpcomingLive
import sydaro.LeadContent

/**
 * A content selector for the SydaRoCarousel, which provides methods for setting the content of the selector
 */
internal class SydaRoContentSelector : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The array order is the order the children are added, so a later entry draws above an earlier
     * one when both are visible.
     */
    private val contentViews: Array<SydaRoContentView> = arrayOf(
        SydaRoContentViewImpl(context),
        SydaRoContentViewUpcomingLive(context),
        SydaRoContentViewSportVideo(context),
        SydaRoContentViewSLE(context),
        SydaRoContentViewFER(context)
    )

    init {
        // Width and height -1 mean MATCH_PARENT, so every view fills the selector and they
        // overlap.
        contentViews.forEach { view ->
            addView(view, -1, -1)
            view.isVisible = false
        }
    }
    fun setContent(content:LeadContent){
        for (contentView in contentViews){
            // Every view is asked, with no early exit. A view that was shown for earlier content
            // is hidden again once it returns false for new content.
            contentView.isVisible = contentView.bindContent(content)
        }
    }
}
