/*
 * Callback contract for VOD playback events, from selection and start through progress, pauses,
 * seeks, stalls, buffering and ad breaks to end, completion, errors and close.
 */
package app.vod.player

import app.vod.Playable
import app.vod.VodItem
import media.metadata.MediaMetadata2
import vod.error.MvpdPickerReason

interface VodPlaybackListener {
    /**
     * onVodStart and onVodChanged take the same arguments, so a listener tells a first start from
     * a change only by which method is called.
     */
    fun onVodStart(vodPlaybackData: Playable, tvPlayer: Int, aboutOverlay: ExitReason, inlinePlayback: Boolean)
    fun onVodChanged(vodPlaybackData: Playable, tvPlayer: Int, aboutOverlay: ExitReason, inlinePlayback: Boolean)
    fun onVodPlaybackStart(vodPlaybackData: Playable, inlinePlayback: Boolean)
    /**
     * Position arrives as a Long here, while reportProgress takes an Int in milliseconds.
     */
    fun onVodProgress(vodPlaybackData: Playable, position: Long, inlinePlayback: Boolean)
    fun onSeek()
    fun onStall()
    fun onVodSelected(vodSelectionInfo: Playable, overlaySelect: Boolean)
    fun onPause()
    fun onVodEnd(vodInitData: Playable)
    fun onBuffering()
    fun onComplete()
    fun onError(error: String)
    fun onRetry(error: String)
    fun onResumeSession()
    fun onClose()
    fun reportPlayerEvent(item : VodItem, error: String)
    fun reportProgress(progressMsec : Int, item: VodItem, vodData: Playable)
    fun onVodUpdated(vodItem: Playable, reason : MvpdPickerReason)
    fun onWarning(warning : String)
    fun onPlayerEvent(item: VodItem)
    fun onPlayStarted()
    fun onAdBreak(mediaMetaData : MediaMetadata2?, isAdBreakStarted : Boolean)
}
