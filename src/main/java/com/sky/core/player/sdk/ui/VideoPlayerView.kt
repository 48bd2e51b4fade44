/*
 * Hosts the player's video surfaces inside an AspectRatioFrameLayout inflated from
 * video_player_layout. getPlayerView empties that frame and adds a layout of ViewStubs.
 * createHelioVideoViewProvider calls getPlayerView first, then returns a provider that inflates
 * the main and ad surfaces from those stubs the first time each is requested. On API 23 and below,
 * a pre-draw listener counter-scales the surfaces against a scaled ancestor when the main surface
 * is a SurfaceView. lastParentScale caches the last scale applied and is cleared whenever a
 * surface is inflated or the size mode changes, so the next pass reapplies it. The public entry
 * points require the main thread.
 */
package com.sky.core.player.sdk.ui

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.annotation.UiThread
import androidx.core.view.isVisible
import androidx.media3.ui.AspectRatioFrameLayout
import com.comcast.helio.api.HelioVideoViewProvider
import com.sky.core.player.sdk.R
import com.sky.core.player.sdk.debug.DebugVideoView
import com.sky.core.player.sdk.playerEngine.CoreView
import playerutil.requireMainThread
import kotlin.math.max

/**
 * Video player view layout for managing the video surface and chrome.
 */
internal class VideoPlayerView : FrameLayout, CoreView {

    /**
     * Looked up on first use and asserted non-null, so it must not be read before init has
     * inflated the layout.
     */
    private val contentFrame: AspectRatioFrameLayout by lazy { findViewById<AspectRatioFrameLayout>(R.id.content_frame)!! }
    /**
     * Set when the provider inflates a stub and cleared by getPlayerView, so each player setup
     * gets fresh surfaces.
     */
    private var mainContentPlayerView: View? = null
    private var adContentPlayerView: View? = null
    /**
     * The parent scale last applied to the surfaces; null forces the next check to apply it again.
     */
    private var lastParentScale: Pair<Float, Float>? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRe: Int
    ) : super(context, attrs, defStyleAttr, defStyleRe) {
        init(context, attrs)
    }

    /**
     * Every constructor ends here, after the superclass has applied its attributes.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        var typedArray: TypedArray? = null
        // FIT_WIDTH is used when no attributes are given or the videoSizeMode attribute is absent.
        var videoSizeMode = VideoSizeMode.FIT_WIDTH.ordinal
        if (attrs != null) {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.VideoPlayer,
                0,
                0
            )
            videoSizeMode = typedArray.getInteger(
                R.styleable.VideoPlayer_videoSizeMode,
                videoSizeMode
            )
        }
        typedArray?.recycle()

        // attachToRoot is true, so the layout's views become direct children of this view and
        // content_frame can be found by id.
        LayoutInflater.from(context).inflate(
            R.layout.video_player_layout, this, true
        )

        applyVideoSizeMode(videoSizeMode)

        // The listener runs before every draw and returns true so drawing is never cancelled.
        if (Build.VERSION.SDK_INT <= 23) {
            viewTreeObserver.addOnPreDrawListener {
                applyParentScaleIfNeeded()
                true
            }
        }
    }

    /**
     * Compensates the scale of the player views for a scaled parent when the main
     * content is rendered by a SurfaceView.
     */
    private fun applyParentScaleIfNeeded() {
        // Null unless the API level and surface type call for compensation; an unscaled ancestry
        // yields (1, 1), which still replaces a different cached scale.
        val scale = if (shouldApplyParentScaleIfNeeded()) computeParentScale() else null
        scale?.let {
            // Skipping unchanged scales keeps the layout params from being reassigned on every
            // pre-draw pass.
            if (lastParentScale != it) {
                lastParentScale = it
                postOnAnimation {

                    // Example: a parent scale of 0.5 gives 2, a scale of 2 gives max(1, 0.5) = 1,
                    // and 0 gives 0.
                    fun aggressiveScale(scale: Float): Float {
                        // The compensation is the reciprocal of the parent's scale factor,
                        // but never less than 1.
                        return if (scale == 0f) 0f else max(1f, 1f / scale)
                    }

                    playerViews().forEach { playerView ->
                        playerView.pivotX = 0f
                        playerView.pivotY = 0f
                        playerView.scaleX = aggressiveScale(it.first)
                        playerView.scaleY = aggressiveScale(it.second)

                        // Example: with contentFrame 1000 px wide and a parent scale of 0.5, the
                        // width becomes 500 and scaleX becomes 2; a scale of exactly 1 restores
                        // MATCH_PARENT.
                        playerView.layoutParams = playerView.layoutParams.apply {
                            width = if (it.first == 1f) {
                                ViewGroup.LayoutParams.MATCH_PARENT
                            } else  {
                                ((contentFrame.width * it.first)).toInt()
                            }
                            height = if (it.second == 1f) {
                                ViewGroup.LayoutParams.MATCH_PARENT
                            } else {
                                ((contentFrame.height * it.second)).toInt()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The main surface comes before the ad surface, and only surfaces that have been inflated are
     * included.
     */
    private fun playerViews(): List<View> {
        val results = mutableListOf<View>()
        mainContentPlayerView?.let { mainContentPlayerView ->
            results.add(mainContentPlayerView)
        }
        adContentPlayerView?.let { adContentPlayerView ->
            results.add(adContentPlayerView)
        }
        return results
    }

    /**
     * A TextureView main surface, or any API above 23, turns compensation off.
     */
    private fun shouldApplyParentScaleIfNeeded(): Boolean =
        Build.VERSION.SDK_INT <= 23 && mainContentPlayerView is SurfaceView

    /**
     * Walks up the ViewGroup ancestors and returns the scales of the first one whose X or Y scale
     * is not 1; ancestors above it are not multiplied in. Example: parent (1, 1) and grandparent
     * (0.5, 0.8) give (0.5, 0.8).
     */
    private fun computeParentScale(): Pair<Float, Float> {
        var result = Pair(1f, 1f)
        var tmp: ViewParent? = parent
        while (tmp != null && tmp is ViewGroup) {
            if (tmp.scaleX != 1f || tmp.scaleY != 1f) {
                result = Pair(tmp.scaleX, tmp.scaleY)
                break
            }
            tmp = tmp.parent
        }
        return result
    }

    @UiThread
    override fun addPlayer(): View? {
        return super.addPlayer()
    }

    @UiThread
    override fun getPlayerView(
        isProtectedContent: Boolean,
        requestPlayerAnimation: Boolean
    ): View {
        requireMainThread()

        // Only unprotected content with an animation makes the frame visible here; otherwise
        // visibility waits for setContentFrameAspectRatio.
        if (isProtectedContent || !requestPlayerAnimation) {
            // No animation if protected or explicitly requested not to play animation
        } else {
            contentFrame.isVisible = true
        }
        // Old surfaces are removed and their references cleared, so the provider inflates new ones
        // from the fresh stubs instead of returning detached views.
        contentFrame.removeAllViews()
        mainContentPlayerView = null
        adContentPlayerView = null
        contentFrame.addView(LayoutInflater.from(contentFrame.context).inflate(R.layout.video_player_stubs, contentFrame, false))

        // The frame that holds the stubs is returned, not a surface itself.
        return contentFrame
    }

    @get:UiThread
    override val debugViewView: DebugVideoView
        get() {
            requireMainThread()

            // Falls back to inflating the stub; the cast throws if neither the view nor the stub
            // is found.
            return findViewById(R.id.debug_video_view) ?: let {
                findViewById<ViewStub?>(R.id.debug_video_view_stub)?.inflate() as DebugVideoView
            }
        }

    @UiThread
    override fun setVideoSizeMode(videoSizeMode: VideoSizeMode) {
        requireMainThread()
        applyVideoSizeMode(videoSizeMode.ordinal)
    }

    /**
     * The resize mode is applied later from the message queue, and the cached scale is cleared on
     * the next animation frame so compensation is recomputed after the resize.
     */
    private fun applyVideoSizeMode(videoSizeMode: Int) {
        post {
            contentFrame.setResizeMode(VideoModeUtil.getResizeModeByVideoMode(videoSizeMode))
            // Reset the cached parent scale on the next animation frame and reapply it.
            postOnAnimation {
                lastParentScale = null
                applyParentScaleIfNeeded()
            }
        }
    }

    /**
     * getPlayerView runs before the provider is built because the provider finds its stubs by id
     * in the layout it adds.
     */
    internal fun createHelioVideoViewProvider(
        isProtectedContent: Boolean,
        requestPlayerAnimation: Boolean,
        useDoubleSurface: Boolean
    ): HelioVideoViewProvider {

                requireMainThread()

                getPlayerView(isProtectedContent, requestPlayerAnimation)
        val videoViewProvider = object : HelioVideoViewProvider {
                    override fun provideMainContentView(): View {
                        // A ViewStub removes itself on inflate, so later calls skip this block and
                        // return the stored view; the assertion throws if the stub was never
                        // present.
                        findViewById<ViewStub>(R.id.mainContentPlayerStub)?.apply {
                            if (mainContentPlayerView == null) {
                                layoutResource = videoSurfaceResourceId(isProtectedContent, requestPlayerAnimation)
                                mainContentPlayerView = inflate()
                                // Clearing the cache makes the next pre-draw pass scale the new
                                // surface.
                                lastParentScale = null
                            }
                        }
                        return mainContentPlayerView!!
                    }

                    override fun provideSubtitleViewContainer(): FrameLayout? {
                        return findViewById<FrameLayout>(R.id.subtitleView)
                    }

                    override fun provideAdContentView(): View? {
                        // Without a double surface no ad surface is inflated, and the reference
                        // left null by getPlayerView is returned.
                        if (useDoubleSurface) {
                            findViewById<ViewStub>(R.id.adContentPlayerStub)?.apply {
                                if (adContentPlayerView == null) {
                                    layoutResource = videoSurfaceResourceId(isProtectedContent, requestPlayerAnimation)
                                    adContentPlayerView = inflate()
                                    lastParentScale = null
                                }
                            }

                        }
                        return adContentPlayerView
                    }
        }
        return videoViewProvider
    }

    /**
     * Picks the layout of the video surface:
     * unprotected content with a requested player animation uses a TextureView,
     * everything else uses a SurfaceView.
     */
    private fun videoSurfaceResourceId(lockdownEnabled: Boolean, requestPlayerAnimation: Boolean): Int {
        return when {
            lockdownEnabled || !requestPlayerAnimation -> R.layout.video_surface_view
            else -> R.layout.video_texture_view
        }
    }

    override val videoContainer: ViewGroup
        get() = contentFrame

    /**
     * Posted so the aspect ratio and visibility change run on the view's message queue.
     */
    internal fun setContentFrameAspectRatio(aspectRatio: Float) {
        post {
            contentFrame.setAspectRatio(aspectRatio)
            contentFrame.isVisible = true
        }
    }
}
