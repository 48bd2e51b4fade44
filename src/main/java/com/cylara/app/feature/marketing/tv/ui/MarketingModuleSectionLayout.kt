package com.cylara.app.feature.marketing.tv.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Root of a marketing module row. It holds the row's background image and preview video id, which
 * the ParallaxItemDecoration shows behind the grid while the row is on screen, and is announced by
 * its primary call to action.
 */
class MarketingModuleSectionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var imageUrl: String? = null
    private var previewId: String? = null

    val backgroundImageUrl: String?
        get() = imageUrl

    val backgroundPreview: String?
        get() = previewId

    fun setBackgroundImageUrl(url: String?) {
        imageUrl = url
    }

    fun setBackgroundPreview(preview: String?) {
        previewId = preview
    }

    fun setPrimaryCtaText(text: CharSequence?) {
        contentDescription = text
    }

    private var onStateChanged: ((Int) -> Unit)? = null

    // The row's state is the scroll state of the list that holds it (0 = idle).
    private val scrollStateListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            onStateChanged?.invoke(newState)
        }
    }

    fun setOnStateChangedListener(listener: (Int) -> Unit) {
        onStateChanged = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? RecyclerView)?.addOnScrollListener(scrollStateListener)
    }

    override fun onDetachedFromWindow() {
        (parent as? RecyclerView)?.removeOnScrollListener(scrollStateListener)
        super.onDetachedFromWindow()
    }
}
