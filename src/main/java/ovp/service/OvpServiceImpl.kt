/*
 * Routes playout requests for three kinds of session item: OVP items go to the integration
 * provider by asset type, raw items become a response at once, and downloads are built from their
 * offline metadata and stored bookmark. For OVP playback, startPlaybackWithProgress sends a
 * heartbeat and opens a fresh bookmark channel. reportPlaybackPosition queues reports into that
 * channel, and a debounced reader passes them on to the provider. prepareSession stops the
 * heartbeat and cancels the channel, so reports are dropped until progress starts again. Download
 * lifecycle calls go straight to the provider.
 */
package ovp.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.player.session.SessionCapabilitiesArgs
import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.DVRWindowMode
import com.sky.core.player.sdk.common.JourneyContext
import com.sky.core.player.sdk.common.ovp.DownloadResponse
import com.sky.core.player.sdk.common.ovp.InitiateDownloadResponse
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.data.DownloadSessionItem
import com.sky.core.player.sdk.data.OvpSessionItem
import com.sky.core.player.sdk.data.RawSessionItem
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionMetadata
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.db.SdkDatabases
import com.sky.core.player.sdk.exception.OvpException
import com.sky.core.player.sdk.ovpService.OVPService
import com.sky.core.player.sdk.time.Clock
import com.sky.core.player.sdk.util.Capabilities
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

internal class OvpServiceImpl(
    private val ovpIntegrationProvider: OvpPlayoutService,
    private val kodein: DI,
) : OVPService {

    companion object {
        /**
         * The wait passed to debounce for bookmark reports, in milliseconds: 10000 ms is ten
         * seconds.
         */
        private const val BOOKMARK_DEBOUNCE_MS = 10000L
    }

    private val clock: Clock by kodein.instance()
    private val databases: SdkDatabases by kodein.instance()
    /**
     * Stays null until the first OVP startPlaybackWithProgress. It is replaced on each setup and
     * is not reset to null when cancelled.
     */
    private var bookmarkChannel: Channel<SetBookmarkArgs>? = null
    private val ioScope: CoroutineScope by kodein.instance("ASYNC_COROUTINE_SCOPE")

    // Debounces this channel: of elements received within waitMs of each other only the latest is forwarded.
    private fun <T> ReceiveChannel<T>.debounce(waitMs: Long): ReceiveChannel<T> =
        Channel<T>(Channel.CONFLATED).apply {
            // Returns the conflated output at once, while the launched DebounceCoroutine fills it
            // from the source channel in ioScope. Conflation means an unread element is
            // overwritten by the next one.
            ioScope.launch(block = DebounceCoroutine(this@debounce, waitMs, this))
        }

    private fun startDownloadPlayout(
        sessionItem: DownloadSessionItem,
        sessionMetadata: SessionMetadata?,
        callback: Completable<PlayoutResponse, Exception>,
    ) {
        val drmType = sessionItem.drmType
        // A download must carry a DRM type; without one the callback gets an
        // IllegalAccessException and nothing else is built.
        if (drmType != null) {
            val ovpItem = sessionItem.item
            // The license URL comes from the offline metadata under "key-drm-license-url". It is
            // null when there is no metadata or no such entry.
            val protection = OVP.Protection(
                sessionItem.drmType!!,
                ovpItem.assetId,
                null,
                null,
                ovpItem.offlineMetadata()?.get("key-drm-license-url")
            )
            val original = OVP.Session.Original(ovpItem.url)
            // The bookmark stored for this content id in the offline database. With no row or no
            // bookmark the response carries a null bookmark.
            val bookmarkMillis = databases.offlineDb.offlineInfoDao().get(sessionItem.item.contentId)?.bookmark
            val bookmark = bookmarkMillis?.let { OVP.Bookmark(it.toLong()) }
            val capabilities = OVP.Capabilities(ovpItem.transport.name)
            // The asset has an empty list plus capabilities named after the item's transport.
            val asset = OVP.Asset(listOf(), capabilities)

            // Only the Download asset type produces a response; any other type reports an error
            // through the callback.
            when (sessionItem.assetType) {
                PlaybackType.Download -> {
                    callback.onComplete(
                        DownloadResponse(
                            session = original,
                            protection = protection,
                            asset = asset,
                            recordId = sessionItem.recordId,
                            contentId = ovpItem.contentId,
                            offlineData = ovpItem.offlineMetadata(),
                            bookmark = bookmark
                        )
                    )
                }
                else -> callback.onError(IllegalAccessException("Unhandled asset type ${sessionItem.assetType.name}"))
            }
        } else {
            callback.onError(IllegalAccessException("DrmType is required"))
        }
    }

    private fun startOvpPlayout(
        callback: Completable<PlayoutResponse, Exception>,
        sessionItem: OvpSessionItem,
        sessionOptions: SessionOptions,
        sessionMetadata: SessionMetadata,
        journeyContext: JourneyContext,
        restart: Boolean,
    ) {
        // The provider reports through these wrapping handlers rather than the caller's callback.
        // Unhandled asset types call the callback directly.
        val completable = Completable(PlayoutCompleteHandler(callback), PlayoutErrorHandler(callback))
        // Capabilities are resolved from DI on each request, using the session item and options as
        // arguments.
        val capabilities: Capabilities = kodein.direct.instance(tag = "SESSION_CAPABILITIES", arg = SessionCapabilitiesArgs(sessionItem, sessionOptions))

        when (sessionItem.assetType) {
            PlaybackType.VOD,
            PlaybackType.Clip,
            PlaybackType.FullEventReplay ->
                ovpIntegrationProvider.getVodPlayoutData(sessionItem, sessionMetadata, journeyContext, restart, completable, capabilities)
            // An explicit isVariantCapable wins. Otherwise the value is true unless the DVR window
            // is infinite; for example, a null option with INFINITE gives false.
            PlaybackType.Linear ->
                ovpIntegrationProvider.getLivePlayoutData(
                    sessionItem, sessionMetadata, journeyContext, restart,
                    sessionOptions.isVariantCapable ?: (sessionOptions.dvrWindowMode != DVRWindowMode.INFINITE),
                    completable,
                    capabilities,
                )
            PlaybackType.Preview ->
                ovpIntegrationProvider.getPreviewPlayoutData(sessionItem, sessionMetadata, completable, capabilities)
            // Uses the same variant rule as Linear.
            PlaybackType.SingleLiveEvent ->
                ovpIntegrationProvider.getEventPlayoutData(
                    sessionItem, sessionMetadata, journeyContext, restart,
                    sessionOptions.isVariantCapable ?: (sessionOptions.dvrWindowMode != DVRWindowMode.INFINITE),
                    completable,
                    capabilities,
                )
            else -> callback.onError(IllegalAccessException("Unhandled asset type ${sessionItem.assetType.name}"))
        }
    }

    private fun startRawPlayout(
        callback: Completable<PlayoutResponse, Exception>,
        sessionItem: RawSessionItem,
    ) {
        // Only IllegalArgumentException from building the response goes to onError; any other
        // exception propagates to the caller.
        try {
            callback.onComplete(
                PlayoutResponse.fromUrlAndType(
                    sessionItem.manifestUrls,
                    sessionItem.assetType,
                    sessionItem.drmType,
                    sessionItem.licenseAcquisitionUrl,
                )
            )
        } catch (ex: IllegalArgumentException) {
            callback.onError(ex)
        }
    }

    private fun setBookmark(args: SetBookmarkArgs) {
        // Runs for each element the debounced reader emits, with the callback sent with that
        // report. Reports the debounce discards never reach the provider, and their callbacks are
        // not called here.
        ovpIntegrationProvider.setBookmark(
            sessionItem = args.sessionItem,
            sessionMetadata = args.sessionMetadata,
            bookmarkPosition = args.bookmark,
            bookmarkDuration = args.timestamp,
            callback = args.callback
        )
    }

    private fun cancelBookmarkDebounce() {
        // Cancelling closes the channel for send, so later reportPlaybackPosition calls drop their
        // reports.
        bookmarkChannel?.cancel()
    }

    private fun setUpBookmarkDebounce() {
        // Cancels the previous channel before making a new one, so the old debounced reader stops.
        cancelBookmarkDebounce()
        // Unlimited capacity means trySend from reportPlaybackPosition succeeds while the channel
        // is open.
        bookmarkChannel = Channel<SetBookmarkArgs>(Channel.UNLIMITED)
        ioScope.launch {
            // consume cancels the debounced channel when the loop ends or throws.
            bookmarkChannel?.debounce(BOOKMARK_DEBOUNCE_MS)?.consume {
                for (arg in this) {
                    setBookmark(arg)
                }
            }
        }
    }

    /**
     * Only OVP items hold a heartbeat and a bookmark channel, so other items need no preparation.
     */
    override fun prepareSession(sessionItem: SessionItem) {
        when (sessionItem) {
            is OvpSessionItem -> {
                ovpIntegrationProvider.stopHeartbeat(sessionItem)
                cancelBookmarkDebounce()
            }
            else -> Unit
        }
    }

    override fun deleteDownload(
        transactionId: String,
        callback: Completable<String, OvpException>
    ) {
        ovpIntegrationProvider.confirmSingleDeleteDownload(transactionId, callback)
    }

    override fun cancelDownload(
        transactionId: String,
        callback: Completable<String, OvpException>
    ) {
        ovpIntegrationProvider.cancelDownload(transactionId, callback)
    }

    /**
     * Session item kinds other than the three listed fall to Unit, and the completable is never
     * called.
     */
    override fun requestPlayout(
        sessionItem: SessionItem,
        sessionOptions: SessionOptions,
        sessionMetadata: SessionMetadata,
        journeyContext: JourneyContext,
        restart: Boolean,
        completable: Completable<PlayoutResponse, Exception>,
    ) = when (sessionItem) {
        is OvpSessionItem -> startOvpPlayout(completable, sessionItem, sessionOptions, sessionMetadata, journeyContext, restart)
        is RawSessionItem -> startRawPlayout(completable, sessionItem)
        is DownloadSessionItem -> startDownloadPlayout(sessionItem, sessionMetadata, completable)
        else -> Unit
    }

    override fun reportPlaybackPosition(
        sessionItem: OvpSessionItem,
        sessionMetadata: SessionMetadata,
        bookmark: Long,
        callback: Completable<Unit, OvpException>,
    ) {
        // Sends are dropped while the channel is null (before the first OVP playback starts) or
        // when it is closed. trySend never suspends, so position reports never block the caller.
        bookmarkChannel?.takeUnless { it.isClosedForSend }
            ?.trySend(SetBookmarkArgs(sessionItem, sessionMetadata, bookmark, clock.currentTimeMillis(), callback))
    }

    /**
     * For OVP items this must run before position reports count, because it creates the bookmark
     * channel.
     */
    override fun startPlaybackWithProgress(
        sessionItem: SessionItem,
        sessionMetadata: SessionMetadata,
        streamPosition: () -> Int,
        callback: Completable<Unit, OvpException>,
    ) {
        // Raw and download items complete at once, with no heartbeat or bookmarks. Any other kind
        // is ignored without calling the callback.
        when (sessionItem) {
            is OvpSessionItem -> {
                ovpIntegrationProvider.sendHeartbeat(sessionItem, sessionMetadata, streamPosition, callback)
                setUpBookmarkDebounce()
            }
            is RawSessionItem,
            is DownloadSessionItem -> callback.onComplete(Unit)
        }
    }

    override fun finaliseDownload(
        transactionId: String,
        callback: Completable<String, OvpException>
    ) {
        ovpIntegrationProvider.finaliseDownload(transactionId, callback)
    }

    override fun initiateDownload(
        contentID: String,
        maturityRating: Int?,
        callback: Completable<InitiateDownloadResponse, OvpException>,
    ) {
        ovpIntegrationProvider.initiateDownload(contentID, maturityRating, callback)
    }

    /**
     * One queued position report. Timestamp is the clock time when the report was queued.
     */
    data class SetBookmarkArgs(
        val sessionItem: OvpSessionItem,
        val sessionMetadata: SessionMetadata,
        val bookmark: Long,
        val timestamp: Long,
        val callback: Completable<Unit, OvpException>,
    )
}
