/*
 * Listener contract for player outcomes such as completion, errors, retries, buffering, warnings,
 * ad breaks and progress reports, together with a feed of player states.
 */
package app.vod.player

import app.vod.Playable
import app.vod.VodItem
import app.vod.VodStateBase
import io.reactivex.functions.Consumer
import media.metadata.MediaMetadata2

/**
 * Being a Consumer, it also receives each VodStateBase pushed to it through accept.
 */
interface PlayerListener2 : Consumer<VodStateBase> {

    fun onComplete()
    fun onError(error: String)
    fun onPause()
    fun onSeek()
    fun onBuffering()
    fun onRetry(error: String)
    fun reportPlayerEvent(item: VodItem, error: String)
    fun reportProgress(progressMsec: Int, item: VodItem, vodData: Playable)
    fun onPlayStarted()
    fun onMuteChanged(isMuted: Boolean)
    fun onWarning(warning: String)
    fun onPlayerEvent(item: VodItem)
    fun onAdBreak(mediaMetaData: MediaMetadata2?, isAdBreakStarted: Boolean)
}
