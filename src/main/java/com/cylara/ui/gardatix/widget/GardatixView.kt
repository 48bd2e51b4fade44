/*
 * Shows a still image that a shared coordinator's video preview can replace once it starts
 * playing, cross-fading between the two. Images load through ImageLoader at the image view's
 * measured width, with policy and width added as query parameters. Videos are looked up by id,
 * fetched through the coordinator when no response is cached, then prepared into the embedded
 * video view. The coordinator lives in GardatixCoordinatorHolder, so every view reading it shares
 * one queue and player, and detaching or hiding any such view stops that player. Player state and
 * error streams drive the fades and the PlaybackListener callbacks, with subscriptions kept in
 * numbered slots of one DisposableContainer.
 */
package com.cylara.ui.gardatix.widget

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import ui.animation.fadeIn
import ui.animation.fadeOut
import com.bumptech.glide.request.RequestOptions
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView
import app.config5.DeviceType
import gardatix.coordinator.Coordinator
import gardatix.coordinator.GardatixCoordinator
import app.device.getScreenSize
import app.images.ImageDimension
import app.images.ImageLoader
import app.logging.LogShortcuts
import playback.PlaybackState2
import app.player.controller.PlayerControllerPool
import app.player.controller.Priority
import disposables.DisposableContainer
import gardatix.R
import com.cylara.ui.gardatix.widget.SharedCoordinatorHolder as GardatixCoordinatorHolder

/**
 * Stacks the image above a container holding the video view, all filling the frame, so the image
 * covers the video until a fade out hides it. Every XML attribute is optional, and a view built
 * from code with no attrs keeps a null placeholder.
 */
class GardatixView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

  /**
   * Scratch rects reused on each window visibility change to test whether the visible centre of
   * the view lies on screen.
   */
  private val screenRect = Rect()
  private val visibleRect = Rect()

  /**
   * Becomes the placeholder only when inflated from XML without placeholderDrawable.
   */
  private val backgroundDrawable: ColorDrawable = ColorDrawable(0xFF1F2127.toInt())
  private val container: FrameLayout = FrameLayout(context)
  private val videoView: ExoPlayerVideoView = ExoPlayerVideoView(context)
  private val imageView: AppCompatImageView = AppCompatImageView(context)

  /**
   * Holds the fetch, player state and error subscriptions in slots 1, 2 and 3; clear drops all of
   * them at once.
   */
  private val disposables = DisposableContainer()
  /**
   * Last state seen by the state subscription, reset to IDLE on each new subscription, so an IDLE
   * that follows another state can be told apart from the first one.
   */
  private var playerState = PlaybackState2.IDLE

  var gardatixKey: String? = null
  private var imageUrl: String? = null
  var imagePolicy: String? = null
  private var videoId: String? = null
  var placeholder: Drawable? = null
  var videoLoopingDisabled = false
  /**
   * When set, the image is not faded back in on IDLE or ENDED, so the last video frame stays on
   * screen.
   */
  var keepLastVideoFrame = false
  var videoHighRes = false

  var playbackListener: PlaybackListener? = null

  /**
   * Built once and reused; fadeInImage tests identity against fadeOutAnimation, so these must stay
   * the same instances.
   */
  private val fadeInAnimation: Animation = fadeIn(
      500,
      listener = { imageView.visibility = VISIBLE }
  )

  private val fadeOutAnimation: Animation = fadeOut(
      500,
      listener = { imageView.visibility = GONE }
  )

  /**
   * Getting this property can build and register a coordinator shared through
   * GardatixCoordinatorHolder, and it throws if gardatixKey is null or empty.
   */
  private val gardatixCoordinator: Coordinator? get() = getOrCreateCoordinator()

  init {
    imageView.scaleType = ImageView.ScaleType.CENTER_CROP

    if (attrs != null) {
      // Reads with no default style; recycling in finally returns the array even if a read throws.
      val a = context.theme.obtainStyledAttributes(attrs, R.styleable.GardatixView, 0, 0)
      try {
        gardatixKey = a.getString(R.styleable.GardatixView_gardatixKey)
        imageUrl = a.getString(R.styleable.GardatixView_imageUrl)
        imagePolicy = a.getString(R.styleable.GardatixView_imagePolicy)
        videoId = a.getString(R.styleable.GardatixView_videoId)
        placeholder = a.getDrawable(R.styleable.GardatixView_placeholderDrawable) ?: backgroundDrawable
        videoLoopingDisabled = a.getBoolean(R.styleable.GardatixView_videoLoopingDisabled, false)
        keepLastVideoFrame = a.getBoolean(R.styleable.GardatixView_keepLastVideoFrame, false)
        videoHighRes = a.getBoolean(R.styleable.GardatixView_videoHighRes, false)
      } finally {
        a.recycle()
      }
    }

    // The image is added after the container, so it is drawn above the video.
    addView(container, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    container.addView(videoView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    addView(imageView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
  }

  /**
   * Loads the image only once the image view has a measured width: at once if laid out with no
   * pending layout, otherwise after the next layout change, with the one-shot listener removing
   * itself first so later layouts do not reload.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
      updateImage()
    } else {
      addOnLayoutChangeListener(object : OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
          v.removeOnLayoutChangeListener(this)
          updateImage()
        }
      })
    }
  }

  protected fun finalize() {
    // The coordinator is shared through GardatixCoordinatorHolder, so it is not released here;
    // other views may still be using its queue and player.
    playbackListener = null
  }

    /**
     * Reads the holder directly, so detaching never creates a coordinator, yet it stops the player
     * shared with other views.
     */
    override fun onDetachedFromWindow() {
      super.onDetachedFromWindow()
      disposables.clear()
      GardatixCoordinatorHolder.get()?.stopPlayer()
    }

    override fun onWindowVisibilityChanged(windowVisibility: Int) {
      super.onWindowVisibilityChanged(windowVisibility)
      // Reads the holder directly, so nothing happens until some view has created or set a
      // coordinator.
      val coordinator = GardatixCoordinatorHolder.get() ?: return

      val windowVisible = windowVisibility == VISIBLE

      // Only resume playback when the centre of the view is on screen
      context.getScreenSize(screenRect)
      getGlobalVisibleRect(visibleRect)
      // Example: with screenRect (0,0,1080,1920) and a visible rect (0,1700,1080,1920), the centre
      // (540,1810) lies inside, so playback may resume.
      val centerOnScreen = screenRect.contains(visibleRect.centerX(), visibleRect.centerY())

      if (!windowVisible) {
        coordinator.stopPlayer()
      } else if (visibility == VISIBLE && isLaidOut && alpha > 0f && centerOnScreen) {
        videoId?.let { playVideo(it) }
      }
    }

    /**
     * Applies the same clipping to both children so image and video stay shaped alike through a
     * cross-fade.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun setChildrenClipToOutline(clip: Boolean) {
      imageView.clipToOutline = clip
      videoView.clipToOutline = clip
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun invalidateOutlines() {
      imageView.invalidateOutline()
      videoView.invalidateOutline()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun setChildrenOutlineProvider(provider: ViewOutlineProvider?) {
      // A null provider falls back to the background outline, the platform default.
      imageView.outlineProvider = provider ?: ViewOutlineProvider.BACKGROUND
      videoView.outlineProvider = provider ?: ViewOutlineProvider.BACKGROUND
    }

    /**
     * Compares with the current laid-out height before setting the layout height, so repeated
     * calls with the same value trigger no layout pass.
     */
    fun setChildrenHeight(height: Int) {
      if (container.height != height) {
        container.layoutParams.height = height
        container.requestLayout()
      }
      if (imageView.height != height) {
        imageView.layoutParams.height = height
        imageView.requestLayout()
      }
    }

  /**
   * Scrolls the video container and the image by the same offset so they stay aligned.
   */
  fun setChildrenScrollY(scrollY: Int) {
    if (container.scrollY != scrollY) {
      container.scrollY = scrollY
    }

    if (imageView.scrollY != scrollY) {
      imageView.scrollY = scrollY
    }
  }

    /**
     * Affects later loads only; the drawable already shown is left as is.
     */
    fun setPlaceholderRes(@DrawableRes res: Int) {
      this.placeholder = ContextCompat.getDrawable(context, res)
    }

    /**
     * Skips identical URLs. With no measured width yet the placeholder is shown and the new URL is
     * loaded only by a later updateImage call.
     */
    fun setImageUrl(imageUrl: String?) {
      if (this.imageUrl == imageUrl) return

      this.imageUrl = imageUrl

      val imageWidth: Int = imageView.measuredWidth

      if (!imageUrl.isNullOrEmpty() && imageWidth != 0) {
        loadImage(imageUrl, imageWidth)
      } else {
        imageView.setImageDrawable(this.placeholder)
      }
    }

  /**
   * The previous video is stopped, with all subscriptions dropped and the image faded back in,
   * before the new id is stored; a null or empty id leaves only the image.
   */
  fun setVideoId(videoId: String?) {
    if (this.videoId == videoId) return

    releaseVideo(this.videoId)

    this.videoId = videoId

    if (videoId != null && videoId.isNotEmpty()) {
      playVideo(videoId)
    }
  }

  /**
   * Releasing the previous coordinator clears its queue and player for every view sharing it, not
   * just this one.
   */
  fun setGardatixCoordinator(gardatixCoordinator: Coordinator) {
    val previousGardatixCoordinator = GardatixCoordinatorHolder.get()
    if (previousGardatixCoordinator != null) {
      releaseCoordinator(previousGardatixCoordinator)
    }

    GardatixCoordinatorHolder.set(gardatixCoordinator)
  }

  private fun releaseCoordinator(coordinator: Coordinator) {
    disposables.clear()
    coordinator.clearRequestsQueue()
    coordinator.releasePlayer()
  }

  private fun updateImage() {
    val imageUrl = imageUrl
    if (imageUrl.isNullOrEmpty()) {
      imageView.setImageDrawable(placeholder)
      return
    }

    val imageWidth = imageView.measuredWidth
    if (imageWidth == 0) {
      imageView.setImageDrawable(placeholder)
      return
    }

    loadImage(imageUrl, imageWidth)
  }

  /**
   * The placeholder is set only when non-null; error reuses the drawable these options hold as
   * placeholder.
   */
  private fun loadImage(imageUrl: String, imageWidth: Int) {
    val imageUrl: String = buildImageUrl(imageUrl, imageWidth)

    ImageLoader.instance.loadUrlWithOptions(
        url = imageUrl,
        view = imageView,
        options = RequestOptions().apply {
          this@GardatixView.placeholder?.let { placeholder(it) }
          error(placeholderDrawable)
        },
        dimension = ImageDimension.LARGE
    )
  }

  /**
   * With no imagePolicy the URL is returned unchanged. Example: "img.jpg" with policy "p" and
   * width 640 becomes "img.jpg?impolicy=p&imwidth=640", while "img.jpg?a=1" gets
   * "&impolicy=p&imwidth=640".
   */
  private fun buildImageUrl(imageUrl: String, imageWidth: Int): String {
    // Add URL parameters to image to limit size and set policy
    return imagePolicy?.let { imagePolicy ->
      StringBuilder(imageUrl)
          .append(queryJoiner(imageUrl))
          .append("impolicy=$imagePolicy")
          .append("&imwidth=$imageWidth")
    }?.toString() ?: imageUrl
  }

  private fun queryJoiner(imageUrl: String): String {
    return if (imageUrl.contains("?")) "&" else "?"
  }

  private fun fadeInImage() {
    // Only starts when hidden or fading out, so repeated IDLE or ENDED events do not restart the
    // fade. A fade out is replaced, not cleared, since clearing it runs its end action, which hides
    // the image.
    if (imageView.visibility == GONE || (imageView.animation === fadeOutAnimation && !fadeOutAnimation.hasEnded())) {
      imageView.visibility = VISIBLE
      imageView.startAnimation(fadeInAnimation)
    }
  }

  /**
   * Clears any running fade in first so the fade out replaces it; a hidden image is left alone.
   */
  private fun fadeOutImage() {
    if (imageView.visibility == VISIBLE) {
      imageView.clearAnimation()
      imageView.startAnimation(fadeOutAnimation)
    }
  }

  private fun playVideo(videoId: String?) {
    if (videoId == null || videoId.isEmpty()) return

    // This getter may create the coordinator, and throws when none exists and gardatixKey is
    // missing.
    val vc = gardatixCoordinator ?: return

    val response = vc.getResponse(videoId)

    if (response == null) {
      // No cached response yet: request it; fetchVideo's success comes back here to play when it
      // brought the response. An id with no preview keeps its image.
      fetchVideo(vc, videoId)
      return
    }

    videoView.setResizeMode(if (DeviceType.getInstance().isTvLikeType) 1 else 4)
    // Subscribing before preparePreview lets the handlers see states emitted while the preview is
    // prepared.
    subscribeToPlayerState(vc, videoId)
    subscribeToErrors(vc, videoId)

    vc.preparePreview(
        gardatixResponse = response,
        analytics = null,
        shellView = videoView,
        highquality = videoHighRes,
        disableLooping = videoLoopingDisabled
    )
  }

  /**
   * Queues the id and posts the queue without clearing the cache; failure reports onError but
   * leaves the image as it is.
   */
  private fun fetchVideo(gardatixCoordinator: Coordinator, videoId: String) {
    gardatixCoordinator.addRequest(videoId)

    val disposable = gardatixCoordinator
        .postRequestsRx(clearCache = false)
        .subscribe(
            {
              if (gardatixCoordinator.getResponse(videoId) != null) playVideo(videoId)
            },
            {
              playbackListener?.onError()
            })

    // The fetch sits in slot 1, apart from the state and error slots, so clearVideoState leaves it
    // running.
    disposables.add(1, disposable)
  }

  private fun subscribeToPlayerState(gardatixCoordinator: Coordinator, videoId: String?) {
    playerState = PlaybackState2.IDLE
    // READY_TO_PLAY resumes the player, so preparing leads straight into playback; PLAYING hides
    // the image and ENDED stops the shared player. Other states only update playerState.
    val disposable = gardatixCoordinator
        .getPlayerStateStream()
        .subscribe { newPlayerState ->
          when (newPlayerState) {
            PlaybackState2.IDLE -> {
              if (!keepLastVideoFrame) fadeInImage()
              // With keepLastVideoFrame, the first IDLE after another state drops this view's
              // state and error subscriptions and forgets its id, so a later window show does not
              // restart it.
              if (keepLastVideoFrame && playerState != PlaybackState2.IDLE) clearVideoState(videoId)
            }
            PlaybackState2.READY_TO_PLAY -> {
              gardatixCoordinator.resumePlayer()
            }
            PlaybackState2.PLAYING -> {
              playbackListener?.onPlaying()
              fadeOutImage()
            }
            PlaybackState2.ENDED -> {
              playbackListener?.onEnded()
              if (!keepLastVideoFrame) fadeInImage()
              gardatixCoordinator.stopPlayer()
            }
            else -> {}
          }
          playerState = newPlayerState
        }

    disposables.add(2, disposable)
  }

  /**
   * Any player error reports onError, shows the image again and releases the shared player.
   */
  private fun subscribeToErrors(gardatixCoordinator: Coordinator, videoId: String?) {
    val disposable = gardatixCoordinator
        .getPlayerError2()
        .subscribe {
          playbackListener?.onError()
          fadeInImage()
          gardatixCoordinator.releasePlayer()
        }

    disposables.add(3, disposable)
  }

  /**
   * Removes only the state and error subscriptions; the fetch slot is kept.
   */
  private fun clearVideoState(videoId: String?) {
    disposables.remove(2)
    disposables.remove(3)

    this.videoId = null
  }

  /**
   * Does nothing for an empty id; otherwise drops every subscription, including a pending fetch,
   * before stopping the player.
   */
  private fun releaseVideo(videoId: String?) {
    if (videoId == null || videoId.isEmpty()) return
    disposables.clear()

    val vc = gardatixCoordinator ?: return

    fadeInImage()
    vc.stopPlayer()
  }

  /**
   * Creates the coordinator once for the holder, with a provider that asks the pool for a LOW
   * priority controller on each call; later calls return the stored one whatever this view's key
   * is.
   */
  private fun getOrCreateCoordinator(): Coordinator? {
    if (GardatixCoordinatorHolder.get() == null) {
      val apiKey = gardatixKey

      // A coordinator cannot be built without a key, so a missing gardatixKey fails fast instead of
      // leaving playback silently off.
      if (apiKey.isNullOrEmpty()) throw IllegalStateException("gardatixKey must not be null or empty")

      val controllerFactory: PlayerControllerPool = PlayerControllerPool.getInstance()

      GardatixCoordinatorHolder.set(GardatixCoordinator(
          context = context,
          apiKey = apiKey,
          playerControllerPool = controllerFactory,
          playerControllerProvider = { controllerFactory.getController(Priority.LOW) }
      ))

      LogShortcuts.warn("Gardatix-View", "[initGardatixCoordinator] created instance: %s", GardatixCoordinatorHolder.get())
    }

    return GardatixCoordinatorHolder.get()
  }

  /**
   * onPlaying fires on each PLAYING state, onEnded on ENDED, and onError on a failed fetch or any
   * player error.
   */
  interface PlaybackListener {
    fun onPlaying()
    fun onEnded()
    fun onError()
  }
}
