/*
 * Shows a content rating badge in a given ImageView and hides it again after a configured time.
 * showRatingImage launches a main-thread coroutine into fetchRatingBitmaps, which stores the
 * rating, view and BadgeStyle. When no bitmaps are cached, it downloads a large and a mid bitmap
 * through BitmapDownloader and calls displayRating once they arrive. displayRating sizes and
 * places the view, and scheduleHide then starts a timer that hides it, with an optional fade. The
 * lateinit view and settings are assigned only by fetchRatingBitmaps, so displayRating and
 * scheduleHide depend on a call to it having come first.
 */
package rating

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.badge.BadgeStyle
import java.util.Locale

class RatingImageUtil {
    
    private var rating: String? = null
    private var largeBitmap: Bitmap? = null
    private var midBitmap: Bitmap? = null
    /**
     * Shared across calls, and hideRatingNow does not touch it, so a pending timer still fires
     * after an immediate hide.
     */
    private var hideJob: Job? = null
    private lateinit var ratingImageView: ImageView
    private lateinit var ratingSettings: BadgeStyle
    
    /**
     * The cached bitmaps are cleared when the rating changes; for the same rating, later calls
     * reuse them and only redisplay.
     */
    private suspend fun fetchRatingBitmaps(
        context: Context,
        rating: String?,
        settings: BadgeStyle,
        imageView: ImageView,
        large: Boolean,
        isPlaybackLoading: Boolean
    ) {
        if (this.rating != rating) {
            largeBitmap = null
            midBitmap = null
        }
        // The view and settings are stored even when the rating is skipped below, so later
        // displays use the newest ones.
        this.rating = rating
        this.ratingImageView = imageView
        this.ratingSettings = settings
        
        // Empty, null, "nr" and "null" ratings, in any case, show nothing and leave the view as it
        // is.
        if (rating.isNullOrEmpty() || rating.equals("nr", ignoreCase = true) || rating.equals("null", ignoreCase = true)) {
            return
        }
        
        if (largeBitmap == null && midBitmap == null) {
            // For example, rating "tv-14" becomes "TV14", which gives hd_large/LTV14H.png and
            // hd_mid/MTV14H.png under ratingUrl.
            val ratingImages = Regex("-")
                .replace(rating, "")
                .uppercase(Locale.getDefault())
            val ratingUrl = ratingSettings.ratingUrl
            val largeImg = "${ratingUrl}hd_large/L${ratingImages}H.png"
            val midImg = "${ratingUrl}hd_mid/M${ratingImages}H.png"
            
            val task = BitmapDownloader(largeImg, midImg, object : BitmapLoadListener {
                override fun onImagesLoaded(bitmaps: Array<Bitmap>) {
                    largeBitmap = bitmaps[0]
                    midBitmap = bitmaps[1]
                    displayRating(context, large)
                }
                
                // A failed download leaves both caches null, so the next call for this rating
                // tries again.
                override fun onFailure(message: String) {
                }
            })
            // Suspends until both downloads finish. The listener then runs on the main dispatcher
            // and displays the result even while playback is loading.
            task.loadImages()
        } else if (!isPlaybackLoading) {
            displayRating(context, large)
        }
    }
    
    private fun scheduleHide() {
        val timeToLive = ratingSettings.ttl
        val fadeOutEnabled = ratingSettings.isFadeOut
        // ttl is in seconds: 5 gives 5000 ms, and a negative ttl gives 0, so the hide happens as
        // soon as the coroutine runs.
        val fadeOutTime = timeToLive.coerceAtLeast(0) * 1000L
        
        // Every display starts its own timer and cancels the earlier one, so only the newest
        // display is hidden by its timer.
        hideJob?.cancel()
        hideJob = CoroutineScope(Dispatchers.Main).launch {
            delay(fadeOutTime)
            // The fade runs only if the view is still visible. Otherwise, or with fading off, the
            // view is set GONE at once.
            if (fadeOutEnabled && ratingImageView.visibility == View.VISIBLE) {
                val fadeOut = AlphaAnimation(1f, 0f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 1000
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            ratingImageView.visibility = View.GONE
                        }
                    })
                }
                ratingImageView.startAnimation(fadeOut)
            } else {
                ratingImageView.visibility = View.GONE
            }
        }
    }
    
    private fun displayRating(context: Context, large: Boolean) {
        val displayMetrics = context.resources.displayMetrics
        // Margins are in dp, scaled by densityDpi/160, so at 480 dpi a margin of 10 becomes 30 px.
        val marginLeftPixels = ratingSettings.marginLeft * (displayMetrics.densityDpi / 160f)
        val marginTopPixels = ratingSettings.marginTop * (displayMetrics.densityDpi / 160f)
        
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(marginLeftPixels.toInt(), marginTopPixels.toInt(), 0, 0)
            // Only "right" aligns to the end, and any other value, such as "center", aligns to the
            // start.
            gravity = when (ratingSettings.align) {
                "right" -> Gravity.END
                "left" -> Gravity.START
                else -> Gravity.START
            }
        }
        
        val bitmap: Bitmap
        val imageHeight: Int
        val imageWidth: Int
        
        // The width is one and a half times the configured height.
        if (large) {
            bitmap = largeBitmap!!
            // At 480 dpi, a height of 20 gives an image 60 px tall and 90 px wide.
            imageHeight = (ratingSettings.imageHeightLarge * (displayMetrics.densityDpi / 160f)).toInt()
            imageWidth = (ratingSettings.imageHeightLarge * 3 / 2.0 * (displayMetrics.densityDpi / 160f)).toInt()
        } else {
            bitmap = midBitmap!!
            imageHeight = (ratingSettings.imageHeightMid * (displayMetrics.densityDpi / 160f)).toInt()
            imageWidth = (ratingSettings.imageHeightMid * 3 / 2.0 * (displayMetrics.densityDpi / 160f)).toInt()
        }
        
        layoutParams.height = imageHeight
        layoutParams.width = imageWidth
        ratingImageView.layoutParams = layoutParams
        ratingImageView.setImageBitmap(bitmap)
        ratingImageView.alpha = ratingSettings.opacity
        ratingImageView.visibility = View.VISIBLE
        // Raising the view keeps the badge above its siblings in the parent.
        ratingImageView.bringToFront()
        
        scheduleHide()
    }
    
    /**
     * Hides the view on the main dispatcher without cancelling the pending hide timer.
     */
    fun hideRatingNow(view: ImageView?) {
        if (view == null) return
        CoroutineScope(Dispatchers.Main).launch {
            view.visibility = View.GONE
        }
    }
    
    /**
     * Returns at once. All work, including the download hand-off, runs in a new main-dispatcher
     * coroutine that is not tied to any lifecycle.
     */
    fun showRatingImage(
        context: Context,
        rating: String?,
        imageView: ImageView,
        settings: BadgeStyle,
        large: Boolean,
        isPlaybackLoading: Boolean
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            fetchRatingBitmaps(context, rating, settings, imageView, large, isPlaybackLoading)
        }
    }
}
