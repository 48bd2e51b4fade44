package com.comcast.helio.ads.insert

import android.net.Uri
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import com.comcast.helio.ads.AdBreak
import com.comcast.helio.ads.AlternateContentLoader
import com.comcast.helio.ads.AsyncAltContentProvider
import com.comcast.helio.hacks.multiperiodads.MultiPeriodAdsLoader
import com.comcast.helio.hacks.multiperiodads.MultiPeriodAdsMediaSource
import com.comcast.helio.subscription.EventSubscriptionManager
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class HelioAdsLoader(private val eventSubscriptionManager: EventSubscriptionManager, asyncAltContentProvider: AsyncAltContentProvider, resumePositionMs: Long, adsId: Any) : MultiPeriodAdsLoader, Player.Listener {
  private var player: Player? = null

  private var eventListener: MultiPeriodAdsLoader.EventListener? = null
  private var adPlaybackState: HelioAdPlaybackState? = null
  private val alternateContentLoader: AlternateContentLoader
  private val adAdjustmentsCalculator = AdAdjustmentsCalculator()
  private var adsEventHandler: AdsEventHandler? = null

  private var lastKnownPositionAdjustment = 0L
  private var lastKnownBufferedPositionAdjustment = 0L
  private var lastKnownAdjustedPositionMs = 0L

  private val lastAdBreakIds = mutableListOf<String>()

  init {
    alternateContentLoader = AlternateContentLoader(asyncAltContentProvider, eventSubscriptionManager, { adBreaks: List<AdBreak> ->
      runBlocking {
        // The callback blocks its calling thread only until the coroutine is launched; the state
        // update itself runs later on the main thread, where player calls belong.
        CoroutineScope(Dispatchers.Main).launch {
          val newAdBreakIds = adBreaks.map { it.id }
          // An empty lastAdBreakIds means no breaks have been seen yet, so even an empty first
          // list of breaks resets state once.
          if (lastAdBreakIds != newAdBreakIds || lastAdBreakIds.isEmpty()) {
            // Reset ad playback state and event handler if we see that a new set of breaks are being played
            lastAdBreakIds.clear()
            lastAdBreakIds.addAll(newAdBreakIds)
            val listOfAdIds = adBreaks.map { adBreak ->
              adBreak.ads.map { it.id }
            }
            adsEventHandler = AdsEventHandler(eventSubscriptionManager, newAdBreakIds, listOfAdIds, ::updatePlaybackStateOnAdComplete)
            adPlaybackState = HelioAdPlaybackState(adsId, adBreaks)

            // adPlaybackState conditioning here is done on the basis of what the resume position is set to. Also since at this point
            // Adobe's alt content playback position is at 0 and we don't want to represent the live position as content position, we
            // need to do a full seek after the ad insertion markers are known.
            var adjustedSeekValueMs = getAdjustedSeekValueMs(resumePositionMs, performBreakConditioning = false)
            val playbackPosition = playbackPositionMs()
            // The resume seek runs only when ad conditioning actually moved the position and that
            // adjusted target was not already sought to, so repeated callbacks with the same
            // breaks never re-seek.
            if (resumePositionMs != adjustedSeekValueMs && adjustedSeekValueMs != lastKnownAdjustedPositionMs) {
              seekTo(adjustedSeekValueMs)
            } else if (playbackPosition > 0 && playbackPosition != adjustedSeekValueMs) {
              adjustedSeekValueMs = getAdjustedSeekValueMs(playbackPosition, performBreakConditioning = false)
              seekTo(adjustedSeekValueMs)
            }

            // Remembered so the next callback can tell whether the same adjusted target was
            // already applied.
            lastKnownAdjustedPositionMs = adjustedSeekValueMs
            adPlaybackState?.postEventToExoPlayer(eventListener)
          }
        }
      }
    })
  }

  private fun conditionAdPlaybackStateBeforeSeek(parameters: AdjustedSeekParameters, performBreakConditioning: Boolean) {
    adPlaybackState?.let { state ->
      state.updateStateWithAllAvailable()
      val featuredAdGroupTimes = state.adGroupTimesUs()
      // Breaks before the target content position are marked fully played so the player does not
      // stop for them after the seek; the target break is conditioned only when
      // performBreakConditioning is set.
      featuredAdGroupTimes.forEachIndexed { i, adGroupTimesUs ->
        if (i == parameters.adGroupIndex && performBreakConditioning) {
          state.conditionAdGroupForSeekPosition(i, parameters.seekPositionInAdGroupUs)
        } else if (adGroupTimesUs < parameters.seekPositionInContentUs) {
          state.updateStateWithAllAdsPlayed(i)
        }
      }
      state.postEventToExoPlayer(eventListener)
    }
  }

  private fun seekTo(positionMs: Long) = player?.seekTo(positionMs)

  /**
   * Without a player, the duration adjustment is used as the position fallback.
   */
  private fun playbackPositionMs(): Long = player?.currentPosition ?: adAdjustmentForDuration

  private fun updatePlaybackStateOnAdComplete(adGroupIndex: Int, adIndexInGroup: Int): Boolean {
    return adPlaybackState?.let { state ->
      state.updateStateWithPlayedAd(adGroupIndex, adIndexInGroup).also {
        // Ad resume position goes back to 0 so the next ad starts from its beginning.
        state.updateStateWithAdResumePositionUs(0L)
        state.postEventToExoPlayer(eventListener)
      }
    } ?: false
  }

  val adAdjustmentForDuration: Long
    get() = adPlaybackState?.let { state ->
      adAdjustmentsCalculator.getAdAdjustmentForDuration(state)
    } ?: 0L

  val adAdjustmentForPosition: Long
    get() = getAdAdjustmentForEitherPosition(false)

  val adAdjustmentForBufferedPosition: Long
    get() = getAdAdjustmentForEitherPosition(true)

  /**
   * Take the given seek value were one to do an unmodified seek and determine the corresponding
   * ad-adjusted seek value for the [MultiPeriodAdsLoader]'s [adPlaybackState]
   *
   * ASSUMES INPUT IS IN MS
   */
  fun getAdjustedSeekValueMs(positionMs: Long, performBreakConditioning: Boolean = true): Long {
    val adjustedSeekParams = adAdjustmentsCalculator.getAdjustedSeekParameters(Util.msToUs(positionMs), adPlaybackState)

    // At this point we have the parameters of our adjusted seek based on the ad insertion marker info
    // we have, but it may not
    // reflect the current state of those ads. If ads have been played, they need to be accounted for
    // so that the playback position
    // reported to the Video player is valid (or else it does not know if the position it is seeking
    // to has ad content there
    // and behaves accordingly). We do this by setting the player-provided adPlaybackState at the
    // Loader object level.
    // This also updates the player's adPlaybackState (via the post listener call) to allow it to
    // know what state its in (particularly
    // for getting the bit about whether or not an ad has been played.
    conditionAdPlaybackStateBeforeSeek(adjustedSeekParams, performBreakConditioning)
    // Seek parameters are in microseconds; the result goes back to milliseconds for Player.seekTo.
    return getSafeAdjustedSeekValue(Util.usToMs(adjustedSeekParams.seekPositionInContentUs))
  }

  /**
   * We need to further massage our adjusted seek value to avoid calling the player in a situation
   * where it thinks a large backwards seek has occurred
   */
  private fun getSafeAdjustedSeekValue(adjustedPositionMs: Long): Long {
    // Example: an adjusted value of 60000 that equals a break start becomes 59999; a value of 0 at
    // a break start becomes -1000.
    return if (adPlaybackState?.adGroupTimesUs()?.any { Util.usToMs(it) == adjustedPositionMs } == true) {
      // This adjusted value corresponds to the beginning of an ad break. Since we're using the fact
      // that an ad break bound has been set at this point to
      // mean "back-off by 1ms to make sure the player gets into seek-to ads mode.", we need to back
      // off another 1000ms or something in this position to avoid
      // a backwards seek
      adjustedPositionMs - if (adjustedPositionMs <= 0) 1000L else 1L
    } else {
      adjustedPositionMs
    }
  }

  private fun getAdAdjustmentForEitherPosition(isBuffered: Boolean): Long {
    // The inner return exits the whole function with the live adjustment; the fallback after ?: is
    // reached only when no player is set.
    return player?.let { player: Player ->
      return adAdjustmentsCalculator.getAdAdjustmentForPosition(
        adPlaybackState,
        player.isPlayingAd,
        if (isBuffered) player.bufferedPosition else player.currentPosition,
        player.contentPosition,
        player.currentAdGroupIndex,
        player.currentAdIndexInAdGroup
      )
    } ?: if (isBuffered) lastKnownBufferedPositionAdjustment else lastKnownPositionAdjustment
  }

  //
  // ExoPlayer MultiPeriodAdsLoader methods
  //
  override fun setPlayer(player: Player?) {
    this.player?.removeListener(this)
    this.player = player
    // Snapshots taken in stop belong to the previous player and are cleared when a new one is set.
    if (player != null) {
      lastKnownPositionAdjustment = 0L
      lastKnownBufferedPositionAdjustment = 0L
    }
    player?.addListener(this)
  }

  /**
   * The listener is removed before the player reference is dropped; otherwise this loader would
   * keep receiving callbacks.
   */
  override fun release() {
    alternateContentLoader.release()
    player?.removeListener(this)
    player = null
    eventListener = null
  }

  override fun setSupportedContentTypes(vararg contentTypes: Int) {
  }

  override fun start(source: MultiPeriodAdsMediaSource?, adsId: Any?, eventListener: MultiPeriodAdsLoader.EventListener?) {
    this.eventListener = eventListener
  }

  override fun stop(source: MultiPeriodAdsMediaSource?, eventListener: MultiPeriodAdsLoader.EventListener?) {
    // Adjustments are captured while the player is still attached, so
    // getAdAdjustmentForEitherPosition can return them once the player is gone.
    lastKnownPositionAdjustment = adAdjustmentForPosition
    lastKnownBufferedPositionAdjustment = adAdjustmentForBufferedPosition
  }

  override fun handlePrepareComplete(source: MultiPeriodAdsMediaSource?, adGroupIndex: Int, adIndexInAdGroup: Int) {
    // TODO do we need to care?
  }

  override fun handlePrepareError(source: MultiPeriodAdsMediaSource?, adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException) {
    // With no ad playback state yet, the load error is neither reported nor recorded.
    adPlaybackState?.let { state: HelioAdPlaybackState ->
      val adUri: Uri = state.urisForAdGroup(adGroupIndex)[adIndexInAdGroup]
      eventListener?.onAdLoadError(MultiPeriodAdsMediaSource.MultiPeriodAdLoadException.createForAd(exception), DataSpec(adUri))
      val success = state.updateStateWithAdLoadError(adGroupIndex, adIndexInAdGroup)

      // The insertion failure is reported only when the state accepted the error for this ad.
      if (success) {
        adsEventHandler?.handleInsertionFailure(adGroupIndex, adIndexInAdGroup, exception)
      }
      // The updated state is posted whether or not the error was accepted.
      state.postEventToExoPlayer(eventListener)
    }
  }

  /**
   * Player state changes are forwarded so ad start and completion events can be derived from the
   * current ad indices.
   */
  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    player?.let { player: Player ->
      adsEventHandler?.handleAdEvents(player.currentAdGroupIndex, player.currentAdIndexInAdGroup, player.isPlayingAd)
    }
  }

  /**
   * Discontinuities such as moving between ad and content are forwarded with the current ad
   * indices.
   */
  override fun onPositionDiscontinuity(reason: Int) {
    player?.let { player: Player ->
      adsEventHandler?.handleOnPositionDiscontinuity(reason, player.currentAdGroupIndex, player.currentAdIndexInAdGroup, player.isPlayingAd)
    }
  }
}
