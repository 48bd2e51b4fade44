/*
 * Shows a preview image and, while the view is focused, plays a video preview underneath it,
 * fading the image out once playback starts. XML attributes set the initial configuration. The
 * image loads after the view has a measured width, with optional policy and width query
 * parameters. setFocused releases any current playback and then asks a shared coordinator to play
 * the video: the response is requested first if the coordinator has none cached, and the video is
 * then prepared into the player view. Player-state and error subscriptions are stored in a
 * DisposableMap under BlockEvent keys, and they drive the image fades and the listener callbacks.
 */
package com.cylara.ui.gardatix.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.bumptech.glide.request.RequestOptions
import app.images.ImageLoader
import app.images.ImageDimension as ImageSize
import gardatix.coordinator.Coordinator as GardatixCoordinator
import gardatix.coordinator.GardatixCoordinator as GardatixCoordinatorImpl
import ui.animation.fadeIn
import ui.animation.fadeOut
import app.device.getScreenSize
import com.cylara.lib.logger.info
import com.cylara.lib.reactive.DisposableMap
import app.config5.DeviceType
import app.player.controller.PlayerControllerPool
import app.player.controller.Priority
import com.brilelix.uicvideoplayer.model.PlayerState
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView

class GardatixPreviewView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Set from XML in init or assigned directly; it is read only when initGardatixCoordinator has
     * to create the shared coordinator.
     */
    var gardatixKey: String? = null
    /**
     * Receives onPlaybackStart on PLAYING, onPlaybackEnd on ENDED and onPlaybackError from the
     * coordinator's error stream; when null, no callbacks are made.
     */
    var playbackListener: PlaybackListener2? = null
    var placeholder: Drawable? = null
    /**
     * When false, playVideo returns at once, so focusing the view only releases playback and the
     * image stays shown.
     */
    var gardatixEnabled = true

    /**
     * Tells if video should be played on high resolution
     */
    var videoHighRes: Boolean = false
    /**
     * When non-null, buildImageUrl appends impolicy and imwidth parameters; when null, the URL is
     * used unchanged.
     */
    var imagePolicy: String? = null

    /**
     * Tells if video should loop or not (false by default)
     */
    var videoLoopingDisabled: Boolean = false

    /**
     * Tells if the last frame preview should stay visible
     */
    private var keepLastVideoFrame: Boolean = false

    /**
     * Assigning the drawable affects only later image loads and placeholder fallbacks, not the
     * image already shown.
     */
    fun setPlaceholderRes(@DrawableRes resId: Int) {
        placeholder = ContextCompat.getDrawable(context, resId)
    }

    /**
     * Reused by onWindowVisibilityChanged so each call fills existing Rects instead of allocating
     * new ones.
     */
    private val screenBounds = Rect()
    private val visibleRect = Rect()
    /**
     * Both fades last 500 ms. Visibility is already VISIBLE when this fade starts, and its end
     * action keeps it so.
     */
    private val showAnimation: Animation = fadeIn(500, listener = {
        previewImage.visibility = VISIBLE
    })
    /**
     * The image stays VISIBLE while this fade runs and becomes GONE only in its end action, which
     * is the state fadeInImageView checks.
     */
    private val hideAnimation: Animation = fadeOut(500, listener = {
        previewImage.visibility = GONE
    })
    /**
     * Used as the placeholder only when XML supplies no placeholderDrawable. A view built with
     * null attrs keeps a null placeholder unless one is set later.
     */
    private val placeholderColor = ColorDrawable(0xFF1F2127.toInt())
    /**
     * setImageUrl compares against this value to skip reloading the same URL.
     */
    private var imageUrl: String? = null
    /**
     * Size bucket passed to the image loader; the XML imgDimension width is mapped to a bucket
     * through findByWidth.
     */
    private var imageDimension: ImageSize = ImageSize.SMALL_MEDIUM

    /**
     * Added to the layout before previewImage, so the FrameLayout draws the image above the video.
     */
    private val playerContainer = FrameLayout(context)
    private val playerView: ExoPlayerVideoView = ExoPlayerVideoView(context)
    private val previewImage = AppCompatImageView(context).apply {

        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val disposables = DisposableMap()

    /**
     * Previous state seen by the current subscription, reset to IDLE each time it subscribes. This
     * lets the IDLE branch tell the first IDLE apart from an IDLE that follows playback.
     */
    private var playerState: PlayerState = PlayerState.IDLE

    /**
     * disposeVideo sets this to null, after which setFocused plays nothing until setVideoId
     * supplies an id again.
     */
    private var videoId: String? = null

    init {
        if (attrs != null) {
            // The typed array is recycled in finally, so it is released even if reading an
            // attribute throws.
            val typedArray = context.theme.obtainStyledAttributes(
                    attrs, R.styleable.GardatixPreviewView, 0, 0)
            try {
                gardatixKey = typedArray.getString(R.styleable.GardatixPreviewView_gardatixKey)
                imageUrl = typedArray.getString(R.styleable.GardatixPreviewView_imageUrl)
                imagePolicy = typedArray.getString(R.styleable.GardatixPreviewView_imagePolicy)
                videoId = typedArray.getString(R.styleable.GardatixPreviewView_videoId)
                placeholder = typedArray.getDrawable(R.styleable.GardatixPreviewView_placeholderDrawable) ?: placeholderColor
                /*Video preview specific*/
                videoLoopingDisabled = typedArray.getBoolean(R.styleable.GardatixPreviewView_videoLoopingDisabled, false)
                keepLastVideoFrame = typedArray.getBoolean(R.styleable.GardatixPreviewView_keepLastVideoFrame, false)
                videoHighRes = typedArray.getBoolean(R.styleable.GardatixPreviewView_videoHighRes, false)
                gardatixEnabled = typedArray.getBoolean(R.styleable.GardatixPreviewView_gardatixEnabled, true)
                // When imgDimension is absent, the default passed in is the current dimension's
                // width.
                imageDimension = ImageSize.findByWidth(
                        typedArray.getInteger(
                                R.styleable.GardatixPreviewView_imgDimension,
                                imageDimension.width
                        )
                )
            } finally {
                typedArray.recycle()
            }
        }
        // All three views fill the parent; the player container is added first, so the preview
        // image sits on top of it.
        addView(playerContainer, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        /*Setup player view*/
        playerContainer.addView(playerView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(previewImage, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }


    /**
     * Example: "img/a.jpg?x=1" with imagePolicy "p" and targetW 320 becomes
     * "img/a.jpg?x=1&impolicy=p&imwidth=320"; without an existing "?", a "?" is used as the
     * separator instead.
     */
    private fun buildImageUrl(curImageUrl: String, targetW: Int): String {

        return if (imagePolicy != null) {
            val imagePolicyUrl = StringBuilder(curImageUrl)
            imagePolicyUrl.append(getUrlSeparator(curImageUrl))
                    .append("impolicy=" + imagePolicy)
                    .append("&imwidth=" + targetW)
            imagePolicyUrl.toString()
        } else {
            curImageUrl
        }
    }

    /**
     * Removes the state and error subscriptions but keeps any pending data request, and clears
     * videoId so the same video is not replayed on the next focus.
     */
    private fun disposeVideo(curVideoId: String) {
        disposables.remove(BlockEvent.SHOW_IMAGE)
        disposables.remove(BlockEvent.PLAYER_ERROR)
        videoId = null
    }

    /**
     * Display the preview image of the video.
     */
    private fun fadeInImageView() {
        // Only starts the fade when hidden or fading out, so repeated calls don't restart the animation;
        // visibility is set before starting since a GONE view doesn't animate. A fade out is replaced,
        // not cleared, since clearing it runs its end action, which hides the image.
        if (previewImage.visibility == GONE || (previewImage.animation === hideAnimation && !hideAnimation.hasEnded())) {
            previewImage.visibility = VISIBLE
            previewImage.startAnimation(showAnimation)
        }
    }

    /**
     * Hide the preview image of the video.
     */
    private fun fadeOutImageView() {
        // Visibility becomes GONE in the animation's end action, so until then the image stays
        // VISIBLE and a fade in can cancel this fade out by starting in its place.
        if (previewImage.visibility == VISIBLE) {
            previewImage.clearAnimation()
            previewImage.startAnimation(hideAnimation)
        }
    }

    private fun initGardatixCoordinator(): GardatixCoordinator? {
        // The coordinator is held in a holder shared by every GardatixPreviewView, so only the first
        // view to need it creates it, and its gardatixKey is the one used; later views' keys are not
        // read here.
        if (CoordinatorHolder.coordinator == null) {
            val gardatixKey = gardatixKey
            // Throws rather than returning null when no coordinator exists yet and no key is set,
            // so the first view to play must have gardatixKey configured via XML or the property.
            if (gardatixKey.isNullOrEmpty()) {
                throw IllegalStateException("gardatixKey must not be null or empty")
            } else {
                val playerControllerFactory = PlayerControllerPool.getInstance()
                CoordinatorHolder.coordinator = GardatixCoordinatorImpl(context, gardatixKey, playerControllerFactory) {
                    playerControllerFactory.getController(Priority.LOW)
                }
            }
            info("GardatixPreviewView", "[initGardatixCoordinator] created instance: %s", CoordinatorHolder.coordinator)
        }

        return CoordinatorHolder.coordinator
    }

    /**
     * Delegates to initGardatixCoordinator, so it can throw when no coordinator exists and
     * gardatixKey is empty.
     */
    private fun getGardatixCoordinator(): GardatixCoordinator? {
        return initGardatixCoordinator()
    }

    /**
     * The error drawable is taken from the options after the placeholder is applied, so a failed
     * load shows the same drawable as a pending one.
     */
    private fun loadImage(curImageUrl: String, targetW: Int) {

        val imageUrl = buildImageUrl(curImageUrl, targetW)
        val imageLoader = ImageLoader.instance
        val options: RequestOptions = RequestOptions().also { options ->

            placeholder?.let {
                options.placeholder(it)
            }
            options.error(options.placeholderDrawable)
        }

        imageLoader.loadUrlWithOptions(imageUrl, previewImage, options, imageDimension)
    }

    /**
     * On any emitted error, the listener is notified, the preview image is brought back and the
     * coordinator's player is released.
     */
    private fun observePlayerError(coordinator: GardatixCoordinator, videoId: String) {

        val disposable = coordinator
                .getPlayerError2()
                .subscribe {
                    playbackListener?.onPlaybackError()
                    fadeInImageView()
                    coordinator.releasePlayer()
                }
        disposables.put(BlockEvent.PLAYER_ERROR, disposable)
    }

    /**
     * distinctUntilChanged keeps repeated emissions of the same state from re-running fades and
     * callbacks. Example with keepLastVideoFrame true: the first IDLE does nothing because
     * playerState is IDLE, but IDLE after PLAYING calls disposeVideo, leaving the last frame
     * visible and the image hidden.
     */
    private fun observePlayerState(coordinator: GardatixCoordinator, curVideoId: String) {

        playerState = PlayerState.IDLE
        val disposable = coordinator
                .getPlayerStateStream()
                .distinctUntilChanged()
                .subscribe { newPlayerState ->
                    when (newPlayerState) {
                        PlayerState.IDLE -> {
                            if (!keepLastVideoFrame)
                                fadeInImageView()

                            if (keepLastVideoFrame && playerState != PlayerState.IDLE) {
                                disposeVideo(curVideoId)
                            }
                        }
                        // Playback starts as soon as preparation is ready, with no further call
                        // from outside.
                        PlayerState.READY_TO_PLAY -> {
                            coordinator.resumePlayer()
                        }
                        PlayerState.BUFFERING -> {
                        }
                        PlayerState.PLAYING -> {
                            playbackListener?.onPlaybackStart()
                            fadeOutImageView()
                        }
                        PlayerState.ENDED -> {
                            playbackListener?.onPlaybackEnd()
                            if (!keepLastVideoFrame)
                                fadeInImageView()
                            coordinator.stopPlayer()
                        }
                        else -> Unit
                    }
                    // Updated after handling, so the IDLE branch compares against the state that
                    // came before it.
                    playerState = newPlayerState
                }
        disposables.put(BlockEvent.SHOW_IMAGE, disposable)
    }

    /**
     * Requires gardatixEnabled and a non-empty id. Each call re-subscribes under the SHOW_IMAGE
     * and PLAYER_ERROR keys before preparing the preview.
     */
    private fun playVideo(videoId: String?) {
        if (!gardatixEnabled) return
        if (videoId.isNullOrEmpty()) return
        val coordinator = getGardatixCoordinator() ?: return
        val response = coordinator.getResponse(videoId)
        // With no cached response the video data is requested first; the request's success calls
        // playVideo again when it brought the response. An id with no preview keeps its image.
        if (response == null) {
            requestGardatixVideo(coordinator, videoId)
            return
        }
        playerView.setResizeMode(if (DeviceType.getInstance().isTvLikeType) 1 else 4)

        observePlayerState(coordinator, videoId)
        observePlayerError(coordinator, videoId)

        coordinator.preparePreview(gardatixResponse = response, analytics = null, shellView = playerView, highquality = videoHighRes, disableLooping = videoLoopingDisabled)
    }

    /**
     * Request errors are ignored. On success, playVideo is called again only if a response is now
     * cached; without this check, a missing response would trigger another request on every pass.
     */
    private fun requestGardatixVideo(coordinator: GardatixCoordinator, videoId: String) {
        coordinator.addRequest(videoId)
        val disposable = coordinator
                .postRequestsRx(clearCache = false)
                .subscribe(
                        { if (coordinator.getResponse(videoId) != null) playVideo(videoId) },
                        {}
                )
        disposables.put(BlockEvent.GET_GARDATIX_VIDEO_DATA, disposable)
    }

    /**
     * A measured width of zero means the view has not been laid out yet, so the placeholder is
     * shown instead of loading a URL without a width.
     */
    private fun updateImage() {
        val imageUrl = imageUrl
        if (imageUrl.isNullOrEmpty()) {
            previewImage.setImageDrawable(placeholder)
            return
        }
        val targetW = previewImage.measuredWidth
        if (targetW == 0) {
            previewImage.setImageDrawable(placeholder)
            return
        }
        loadImage(imageUrl, targetW)
    }

    /**
     * Disposes every subscription, including a pending data request, then shows the image again
     * and stops the coordinator's player. Nothing happens when no video id is set.
     */
    private fun releaseVideo(videoId: String?) {
        if (videoId.isNullOrEmpty()) return

        disposables.disposeAll()

        val coordinator = getGardatixCoordinator() ?: return
        fadeInImageView()
        coordinator.stopPlayer()
    }

    private fun getUrlSeparator(url: String): String = if (url.contains("?")) "&" else "?"

    /**
     * Subscriptions end when the view leaves the window, and the shared player is stopped if a
     * coordinator has been created.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.disposeAll()
        CoordinatorHolder.coordinator?.stopPlayer() ?: return
    }

    /**
     * updateImage needs a measured width, so when layout is still pending it waits for the first
     * layout change; the listener removes itself, so it runs only once.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    updateImage()
                }
            })
        } else {
            updateImage()
        }
    }

    /**
     * Nothing is computed until some view has created the shared coordinator.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        CoordinatorHolder.coordinator ?: return

        val context = context
        val screenBounds = screenBounds
        context.getScreenSize(screenBounds)
        val visibleRect = visibleRect
        getGlobalVisibleRect(visibleRect)
        // The view counts as on screen when the center of its globally visible rectangle lies
        // within the screen bounds.
        val visible = screenBounds.contains(visibleRect.centerX(), visibleRect.centerY())
    }

    /**
     * Sets the focused state of the view.
     * @param isFocused `true` if the view is focused, `false` otherwise.
     */
    fun setFocused(isFocused: Boolean) {
        // Releasing first ends the previous subscriptions and playback before a new playback is
        // started for the same id.
        if (isFocused) {
            releaseVideo(videoId)
            if (!videoId.isNullOrEmpty()) {
                playVideo(videoId)
            }
        } else if (!isFocused) {
            releaseVideo(videoId)
        }
    }

    /**
     * A URL set before measuring shows the placeholder; it gets loaded only if onFinishInflate's
     * layout listener later calls updateImage.
     */
    fun setImageUrl(newImageUrl: String?) {
        if (imageUrl == newImageUrl) return
        imageUrl = newImageUrl

        val targetW = previewImage.measuredWidth
        if (newImageUrl.isNullOrEmpty() || targetW == 0) {
            previewImage.setImageDrawable(placeholder)
            return
        }

        loadImage(newImageUrl, targetW)
    }

    /**
     * Releases the old video but does not start the new one; playback begins on the next
     * setFocused(true).
     */
    fun setVideoId(newVideoId: String?) {
        if (videoId == newVideoId) return
        releaseVideo(videoId)
        videoId = newVideoId
    }

    /**
     * Listener for playback.
     */
    interface PlaybackListener2 {
        /**
         * Called when the playback has started.
         */
        fun onPlaybackStart()

        /**
         * Called when the playback came to the end.
         */
        fun onPlaybackEnd()

        /** Called when the playback fails.
         */
        fun onPlaybackError()
    }

    /**
     * Keys for the DisposableMap entries: the data request, the player-state subscription and the
     * error subscription.
     */
    private object BlockEvent {

        const val GET_GARDATIX_VIDEO_DATA = 1
        const val SHOW_IMAGE = 2
        const val PLAYER_ERROR = 3
    }
}
