package com.cylara.android.widget.sydaro.carousel.mobile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.images.ImageDimension
import app.images.ImageLoader
import app.logging.Log2
import sydaro.SydaRoItem

/**
 * Background of the mobile lead carousel: the image of the carousel's current item, drawn behind
 * the pager. The carousel finds it among its parent's children. Two images take turns: a new item
 * fades in over the shown one, and while the pager scrolls to the next page that page's image
 * slides in from the right.
 */
class MobileSydaRoBackground : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    private val images = arrayOf(createImage(), createImage())

    /** Index in [images] of the image that shows [item]. */
    private var shownIndex = 0

    /** True while [showItem] records its item, so the setter leaves the fade running. */
    private var fadingIn = false

    /**
     * The item shown. Setting it draws it at once on the shown image, without animation.
     */
    var item: SydaRoItem? = null
        set(value) {
            field = value
            if (value != null && !fadingIn) {
                showNow(images[shownIndex], value)
            }
        }

    /**
     * True until the first item is set: the carousel then prepares its dots and gives this view
     * its first item.
     */
    val shouldSetup: Boolean
        get() = item == null

    /**
     * Fades the item in over the one shown; the item already shown is left as it is.
     */
    fun showItem(item: SydaRoItem) {
        if (item.equalsItem(this.item)) {
            return
        }
        Log2.verbose("mSydaRoBG", "[showItem] item: %s", item)
        val outgoing = images[shownIndex]
        val incoming = images[1 - shownIndex]
        load(incoming, item)
        incoming.bringToFront()
        incoming.visibility = View.VISIBLE
        incoming.translationX = 0f
        incoming.alpha = 0f
        incoming.animate().apply {
            cancel()
            duration = 300
            alpha(1f)
            // the outgoing image is hidden only once the fade ends, so both stay visible while they cross
            withEndAction { outgoing.visibility = View.GONE }
            start()
        }
        shownIndex = 1 - shownIndex
        fadingIn = true
        this.item = item
        fadingIn = false
    }

    /**
     * Slides the next item's image in from the right while the shown one slides out to the left;
     * the carousel sets [item] once the pager has settled on it.
     */
    fun previewItem(item: SydaRoItem) {
        Log2.verbose("mSydaRoBG", "[previewItem] item: %s", item)
        val outgoing = images[shownIndex]
        val incoming = images[1 - shownIndex]
        val distanceX = width.toFloat()
        load(incoming, item)
        incoming.visibility = View.VISIBLE
        incoming.alpha = 1f
        incoming.translationX = distanceX
        incoming.animate().apply {
            cancel()
            duration = 1200
            translationX(0f)
            start()
        }
        outgoing.animate().apply {
            cancel()
            duration = 1200
            translationX(-distanceX)
            // reset after hiding so the image can later fade in from its resting place
            withEndAction {
                outgoing.visibility = View.GONE
                outgoing.translationX = 0f
            }
            start()
        }
        shownIndex = 1 - shownIndex
    }

    private fun showNow(image: ImageView, item: SydaRoItem) {
        load(image, item)
        image.animate().cancel()
        image.translationX = 0f
        image.alpha = 1f
        image.visibility = View.VISIBLE
        images[1 - images.indexOf(image)].visibility = View.GONE
    }

    private fun load(image: ImageView, item: SydaRoItem) {
        ImageLoader.loadCentered(item.backgroundImageUrl, image, ImageDimension.LARGE)
    }

    private fun createImage(): ImageView {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.visibility = View.GONE
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return image
    }
}
