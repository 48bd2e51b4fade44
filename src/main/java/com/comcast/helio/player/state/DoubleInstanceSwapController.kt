package com.comcast.helio.player.state

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.comcast.helio.api.HelioVideoViewProvider
import com.comcast.helio.player.interfaces.SwappablePlayer

/**
 * This controller makes it possible to switch playback between a main content [SwappablePlayer]
 * and an ad [SwappablePlayer], each bound to its own video view.
 *
 * When swapping to the ad player, its view is resized to fill the parent and the main content view
 * is shrunk to one pixel behind an overlay; swapping back restores the main content view and hides
 * the ad view.
 */
class DoubleInstanceSwapController internal constructor(
    videoViewProvider: HelioVideoViewProvider,
    private val mainContentPlayer: SwappablePlayer,
    private val adContentPlayer: SwappablePlayer
) : SwapPlayerController(mainContentPlayer) {

    private var overlayView: View

    init {
        // bind mainContentPlayer to main view from the beginning
        val mainContentView =
            videoViewProvider.provideMainContentView().also { view ->
                mainContentPlayer.videoView = view
            }
        // The overlay is looked up by tag in the main view's parent, so a second controller on the
        // same parent reuses the existing overlay instead of stacking another one.
        this.overlayView = createOverlayIfRequired(mainContentView)

        // bind adContentPlayer also at the beginning, hidden at zero size until
        // swap is called with the adContentPlayer
        videoViewProvider.provideAdContentView()!!.also { view ->
            adContentPlayer.videoView = view
            // The ad player starts in the background so only the main content player is foreground
            // until the first swap.
            adContentPlayer.onSendToBackground()
            resize(view, ZERO_PIXEL, ZERO_PIXEL, ZERO_PIXEL)
        }
    }

    private fun createOverlayIfRequired(mainContentView: View): View = with(mainContentView) {
        val parent = parent as ViewGroup
        // When no tagged overlay exists, a new one is created hidden and matched to the parent's
        // size.
        parent.findViewWithTag(OVERLAY_VIEW_TAG) ?: run {
            View(context).apply {
                setBackgroundColor(TRANSLUCENT)
                visibility = View.GONE
                tag = OVERLAY_VIEW_TAG
                // The overlay is inserted right after the main content view, so it is drawn above
                // the main content among the parent's children.
                parent.addView(
                    this,
                    parent.indexOfChild(mainContentView) + 1,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    private fun resize(view: View, width: Int, height: Int, margin: Int) {
        // This cast requires the view's layout params to be MarginLayoutParams; other params throw
        // ClassCastException.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.run {
            this.width = width
            this.height = height
            setMargins(margin, margin, margin, margin)
        }
        // Reassigning the params, even the same object, makes the view request a new layout.
        view.layoutParams = layoutParams
    }

    /**
     * Sends [activePlayer] to the background, moves playback to [nextPlayer], resizes the video
     * views and moves the related subtitle view.
     */
    override fun swapPlayer(nextPlayer: SwappablePlayer) {
        // Swapping to the player that is already active throws IllegalArgumentException.
        require(!isCurrentPlayer(nextPlayer)) {
            "PlayerSwapController must swap to a different player than what is currently set."
        }

        activePlayer.onSendToBackground()

        // Both players must already have a video view; the init block binds one to each.
        val currentMediaView = activePlayer.videoView!!
        val nextMediaView = nextPlayer.videoView!!
        val currentSubtitleView = activePlayer.subtitleView

        // Free the current subtitleView from current player
        activePlayer.removeSubtitleView(currentSubtitleView)

        // Reset subtitleView from cues of current player
        currentSubtitleView?.resetCues()

        // Assign current subtitleView to next player
        nextPlayer.addSubtitleView(currentSubtitleView)

        // The outgoing volume is kept so the next player resumes at the same level, while the
        // outgoing player goes silent.
        val volume = activePlayer.volume
        activePlayer.volume = 0f

        if (activePlayer == adContentPlayer) {
            // not render black screen while transitioning to the restored mainContent
            overlayView.visibility = View.GONE
            // The ad view goes back to zero size and the main view fills the parent again, which
            // reverses the ad layout.
            resize(currentMediaView, ZERO_PIXEL, ZERO_PIXEL, ZERO_PIXEL)
            resize(nextMediaView, MATCH_PARENT, MATCH_PARENT, ZERO_PIXEL)
        }

        if (nextPlayer == adContentPlayer) {
            overlayView.visibility = View.VISIBLE // during transition to ad, mask mainContent with black
            // The ad view fills the parent inside a one-pixel margin on every side. The main view
            // keeps one pixel instead of zero, unlike the hidden ad view.
            resize(nextMediaView, MATCH_PARENT, MATCH_PARENT, ONE_PIXEL)
            resize(currentMediaView, ONE_PIXEL, ONE_PIXEL, ZERO_PIXEL)
        }

        nextPlayer.volume = volume
        nextPlayer.playWhenReady = true
        activePlayer = nextPlayer
        activePlayer.onBringToForeground()
    }

    private companion object {
        @Deprecated("Deprecated for internal use - may be made private in future release")
        const val ZERO_PIXEL = 0
        @Deprecated("Deprecated for internal use - may be made private in future release")
        const val ONE_PIXEL = 1
        @Deprecated("Deprecated for internal use - may be made private in future release")
        const val OVERLAY_VIEW_TAG = "DoubleInstanceSwapController_overlay"
        /**
         * Alpha 254 of 255 gives a nearly opaque black overlay.
         */
        val TRANSLUCENT = Color.argb(254, 0, 0, 0)
    }
}
