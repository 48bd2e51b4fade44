/*
 * Stacks two full-size image views and cross-fades between them. setImageUrl loads the next image
 * into the hidden view with this layout as listener, and both load callbacks call crossFade, which
 * fades the hidden view in, fades the visible one out and swaps the indices. visibleIndex and
 * hiddenIndex are the shared state and hold 0 and 1 in some order. The setChildren methods apply
 * one setting to both children so they stay in step.
 */
package com.cylara.commonui.components

import android.annotation.TargetApi
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import app.images.ImageLoader
import app.images.ImageDimension as ImageSize
import app.logging.Log2.verbose

class CrossFadeLayout : FrameLayout, RequestListener<Drawable> {
    /**
     * Child index of the image now shown; starts at 0, with hiddenIndex at 1.
     */
    private var visibleIndex = 0
    private val placeholderDrawable = ColorDrawable(-0xe0ded9)
    private var hiddenIndex = 1
    var imageDimension: ImageSize = ImageSize.MEDIUM_LARGE
    /**
     * Milliseconds used by both the fade-in and the fade-out.
     */
    var crossFadeDuration: Long = 400

    /**
     * Each constructor adds the same two match-parent, center-crop children, so the indices 0 and
     * 1 refer to real views.
     */
    constructor(context: Context) : super(context) {
        for (i in 0..1) {
            val child = AppCompatImageView(context)
            child.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        for (i in 0..1) {
            val child = AppCompatImageView(context)
            child.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        for (i in 0..1) {
            val child = AppCompatImageView(context)
            child.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    private fun crossFade() {
        val hiddenView = getChildAt(hiddenIndex) as ImageView
        val visibleView = getChildAt(visibleIndex) as ImageView
        // Starting at alpha 0 and undoing the GONE set by an earlier cross-fade makes the fade-in
        // run from fully transparent to opaque.
        hiddenView.alpha = 0f
        hiddenView.visibility = View.VISIBLE
        hiddenView.animate()
                .alpha(1f)
                .setDuration(crossFadeDuration)
                .start()
        visibleView.animate()
                .alpha(0f)
                .setDuration(crossFadeDuration)
                .withEndAction { visibleView.visibility = View.GONE }
                .start()
        // Swapped at once rather than when the animation ends, so the next setImageUrl loads into
        // the view that is fading out.
        swapIndices()
    }

    private fun swapIndices() {
        // Toggles the pair: visible 0 and hidden 1 become visible 1 and hidden 0, and back.
        if (visibleIndex == 0) {
            visibleIndex = 1
            hiddenIndex = 0
        } else {
            visibleIndex = 0
            hiddenIndex = 1
        }
        verbose(TAG, "[swapIndices] visibleIndex: %s, hiddenIndex: %s", visibleIndex, hiddenIndex)
    }

    /**
     * Still cross-fades, so the hidden view with its placeholder replaces the old image; returning
     * true tells Glide the failure is handled, so the target does not apply an error drawable
     * itself.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        crossFade()
        return true
    }

    @TargetApi(21)
    fun invalidateChildOutlines() {
        val childCount = childCount
        // The count check keeps the do-while from calling getChildAt(0) on an empty layout.
        if (childCount > 0) {
            var i = 0
            do {
                getChildAt(i++).invalidateOutline()
            } while (i < childCount)
        }
    }

    /**
     * Returning false lets Glide set the drawable on the hidden view as usual before crossFade
     * reveals it.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        crossFade()
        return false
    }

    @TargetApi(21)
    fun setChildrenClipToOutline(clipToOutline: Boolean) {
        val childCount = childCount
        if (childCount > 0) {
            var i = 0
            do {
                getChildAt(i++).clipToOutline = clipToOutline
            } while (i < childCount)
        }
    }

    fun setChildrenHeight(height: Int) {
        val childCount = childCount
        if (childCount > 0) {
            var i = 0
            do {
                val child = getChildAt(i++)
                // Compares the laid-out height and only rewrites layout params and requests layout
                // when it differs.
                if (child.height != height) {
                    child.layoutParams.height = height
                    child.requestLayout()
                }
            } while (i < childCount)
        }
    }

    @TargetApi(21)
    fun setChildrenOutlineProvider(outlineProvider: ViewOutlineProvider?) {
        val childCount = childCount
        if (childCount > 0) {
            var i = 0
            do {
                // A null argument restores the platform default, the BACKGROUND provider.
                getChildAt(i++).outlineProvider = outlineProvider ?: ViewOutlineProvider.BACKGROUND
            } while (i < childCount)
        }
    }

    fun setChildrenScrollY(scrollY: Int) {
        val childCount = childCount
        if (childCount > 0) {
            var i = 0
            do {
                val child = getChildAt(i++)
                if (child.scrollY != scrollY) {
                    child.scrollY = scrollY
                }
            } while (i < childCount)
        }
    }

    /**
     * Because this layout is the request's listener, the cross-fade starts only when the load
     * ends, whether it succeeds or fails.
     */
    fun setImageUrl(imageUrl: String) {
        verbose(TAG, "[setImageUrl] imageUrl: %s", imageUrl)
        val hiddenView = getChildAt(hiddenIndex) as ImageView
        val requestOptions = RequestOptions()
                .placeholder(placeholderDrawable)
        ImageLoader.loadWithListener(imageUrl, hiddenView, requestOptions, this, imageDimension)
    }

    companion object {
        private const val TAG = "CrossFadeLayout"
    }
}
