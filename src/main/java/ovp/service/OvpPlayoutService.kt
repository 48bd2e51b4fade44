/*
 * Declares a callback-based service for fetching live, video-on-demand, single-event and preview
 * playout data, storing bookmarks, stepping downloads through initiate, cancel, confirm-delete and
 * finalise, and sending and stopping heartbeats. Each asynchronous result arrives through a
 * Completable typed with its response and its failure type. The file-level Suppress silences the
 * compiler's exposed-type visibility checks on these public signatures.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package ovp.service

import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.JourneyContext
import com.sky.core.player.sdk.common.ovp.InitiateDownloadResponse
import com.sky.core.player.sdk.common.ovp.LivePlayoutResponse
import com.sky.core.player.sdk.common.ovp.PreviewPlayoutResponse
import com.sky.core.player.sdk.common.ovp.SingleLiveEventPlayoutResponse
import com.sky.core.player.sdk.common.ovp.VodPlayoutResponse
import com.sky.core.player.sdk.data.OvpSessionItem
import com.sky.core.player.sdk.data.SessionMetadata
import com.sky.core.player.sdk.exception.OvpException
import com.sky.core.player.sdk.util.Capabilities

interface OvpPlayoutService : DependencyMarker {
    fun setBookmark(sessionItem: OvpSessionItem, sessionMetadata: SessionMetadata, bookmarkPosition: Long, bookmarkDuration: Long, callback: Completable<Unit, OvpException>)
    /**
     * Only the live and event calls take isBackground; the VOD call takes isReplay alone.
     */
    fun getLivePlayoutData(sessionItem: OvpSessionItem, sessionMetadata: SessionMetadata, journeyContext: JourneyContext, isReplay: Boolean, isBackground: Boolean, callback: Completable<LivePlayoutResponse, Exception>, capabilities: Capabilities)
    fun getVodPlayoutData(sessionItem: OvpSessionItem, sessionMetadata: SessionMetadata, journeyContext: JourneyContext, isReplay: Boolean, callback: Completable<VodPlayoutResponse, Exception>, capabilities: Capabilities)
    fun getEventPlayoutData(sessionItem: OvpSessionItem, sessionMetadata: SessionMetadata, journeyContext: JourneyContext, isReplay: Boolean, isBackground: Boolean, callback: Completable<SingleLiveEventPlayoutResponse, Exception>, capabilities: Capabilities)
    fun getPreviewPlayoutData(sessionItem: OvpSessionItem, sessionMetadata: SessionMetadata, callback: Completable<PreviewPlayoutResponse, Exception>, capabilities: Capabilities)
    /**
     * maturityRating is nullable, so callers may start a download without a rating.
     */
    fun initiateDownload(contentId: String, maturityRating: Int?, callback: Completable<InitiateDownloadResponse, OvpException>)
    /**
     * Deletion, cancel and finalise all take the same assetInfo string and report a String on
     * success.
     */
    fun confirmSingleDeleteDownload(assetInfo: String, callback: Completable<String, OvpException>)
    fun cancelDownload(assetInfo: String, callback: Completable<String, OvpException>)
    fun finaliseDownload(assetInfo: String, callback: Completable<String, OvpException>)
    /**
     * The position is passed as a function, so each read gets the player's position at that moment
     * rather than a fixed value.
     */
    fun sendHeartbeat(sessionItem: OvpSessionItem, sessionMetadata: SessionMetadata, mediaPlayerPositionProvider: () -> Int, callback: Completable<Unit, OvpException>)
    /**
     * It has no callback and takes only the session item, so the caller gets no completion or
     * failure signal.
     */
    fun stopHeartbeat(sessionItem: OvpSessionItem)
}
