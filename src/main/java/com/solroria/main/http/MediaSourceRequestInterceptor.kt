/*
 * Routes HLS playlist requests on an OkHttp client, steered by app state received from the shared
 * store. The first .m3u8 request after a reset clears the playlist interceptor and may be answered
 * with a generated multi-CDN master playlist. Later .m3u8 requests not marked as media variants
 * are fetched, and any body that differs from the last one is passed to the playlist interceptor
 * before being rewrapped in a new response. newState keeps the CDN choice, variant map, player
 * vars and reset flag current, and each request dispatches a CDNAction when its URL prefix matches
 * a CDN source.
 */
package com.solroria.main.http

import com.solroria.adinsertion.PlayerStatus
import com.solroria.common.models.PlayerVars
import com.solroria.common.models.VariantType
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.common.models.leap.videosources.cdn.CdnSource
import com.solroria.main.parser.PlaylistInterceptor
import com.solroria.main.parser.PlaylistMultiCdnGenerator
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.CDNAction
import com.solroria.main.redux.state.AppState
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.rekotlin.StoreSubscriber

/**
 * This interceptor is for intercepting playlist requests: it serves the multi-CDN master playlist
 * and hands fetched manifests to the playlist interceptor.
 */
class MediaSourceRequestInterceptor(
    private val playlistInterceptor: PlaylistInterceptor,
    private val playlistMultiCdnGenerator: PlaylistMultiCdnGenerator
) : Interceptor, StoreSubscriber<AppState> {

    var selectedVideoSource: VideoSource? = null
    var variantMap = hashMapOf<String, VariantType>()
    var usePrimary: Boolean = true
    var status: PlayerStatus? = null
    var playerVars = PlayerVars()
    /**
     * Last manifest text seen, so an unchanged body is not handed to the playlist interceptor
     * again.
     */
    var manifestBody: String? = null
    /**
     * Cleared by the first .m3u8 request and set back only when the player status changes to
     * UNINITIALIZED, so each new session gets one master playlist attempt.
     */
    var isMasterRequest = true
    init {
        ReStore.store.subscribe(this)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val requestedUrl: String = request.url.toString()
        // Null when no video source is selected, which also skips the multi-CDN master playlist.
        val cdnSources = if (usePrimary) selectedVideoSource?.cdnSources?.primary else selectedVideoSource?.cdnSources?.backup
        setRequestedCdnResource(cdnSources,requestedUrl)

        if (isMasterRequest && requestedUrl.contains(".m3u8")) {
            // Cleared before generation, so if the generator returns null this request falls
            // through to the normal fetch path.
            isMasterRequest = false
            playlistInterceptor.clearState()
            if(cdnSources !=null) {
            val multiCdnPlaylistRep = playlistMultiCdnGenerator.generateMultiCdnMasterPlaylistResponse(
                request,
                cdnSources,
                playerVars
            )
            multiCdnPlaylistRep?.let { return it }

        }}
        return if (
            requestedUrl.contains(".m3u8") &&
            variantMap[requestedUrl] != VariantType.MEDIA
        ) {
            val response = chain.proceed(request)

            val responseBody = response.body
            val contentType = responseBody?.contentType()
            val statusCode = response.code
            val message = response.message

            // Reading the body consumes it, which is why a new Response is built from the text
            // with the original content type.
            val body: String? = response.body?.string()
            if(body != manifestBody) {
                this.manifestBody = body
                val inputStream = body?.byteInputStream()
                inputStream?.let { playlistInterceptor.interceptManifest(it) }
            }
            Response.Builder()

                .protocol(Protocol.HTTP_1_1)

                .request(request)

                .code(statusCode)

                .message(message)

                .body(body?.toResponseBody(contentType))
                .build()
        } else {
            // Other requests and known media playlists pass through unchanged.
            chain.proceed(request)
        }


    }

    override fun newState(state: AppState) {
        state.configState?.playerVars?.let {
            playerVars = it
        }

        state.controllerState?.let {
            selectedVideoSource = it.authAppliedActiveVideoSource
            usePrimary = it.usePrimaryCdnSource
            variantMap = it.variantMap
        }

        state.playerState?.let {
            if (status != it.status) {
                status = it.status
                if(status == PlayerStatus.UNINITIALIZED) isMasterRequest = true
            }

        }
    }

    private fun setRequestedCdnResource(cdnSources:List<CdnSource>?,requestedUrl:String){

        // Keeps the part of the URL before the first dot.
        val domainName = requestedUrl.removeRange(requestedUrl.indexOf("."), requestedUrl.length)
        val reqCdnSource = cdnSources?.find { it.sourceUrl?.contains(domainName) == true }
        val requestedResource = reqCdnSource?.cdn
        requestedResource?.let {

            ReStore.dispatchMain(CDNAction(it))
        }

    }

}
