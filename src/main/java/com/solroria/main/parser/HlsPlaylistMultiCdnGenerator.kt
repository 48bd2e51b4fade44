package com.solroria.main.parser

import com.solroria.common.models.PlayerVars
import com.solroria.common.models.VariantType
import com.solroria.common.models.leap.videosources.cdn.CdnSource
import com.solroria.common.models.sortByWeight
import com.solroria.hlsparserj.MasterPlaylist
import com.solroria.hlsparserj.tags.UnparsedTag
import com.solroria.hlsparserj.v12.MasterPlaylistV12
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.VariantMapAction
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Merges the master playlists of several CDN sources into one HLS response; variantMap is instance
 * state and keeps entries from earlier calls.
 */
class HlsPlaylistMultiCdnGenerator(
    val client: OkHttpClient
) : PlaylistMultiCdnGenerator {

    internal val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    // variant uris mapped to their variant type
    private val variantMap = HashMap<String, VariantType>()

    /* Private Utility Functions -----------------------------------------------------------------*/

    private fun fullyQualifyUri(uri: String, parent: HttpUrl): String {
        // Empty and absolute uris pass through unchanged; a uri ending in '/' is resolved against
        // the host root, not the parent path.
        if (uri.isEmpty()) return uri
        else if (uri.startsWith("http")) return uri
        // the parent's host with its port, when it is not the scheme's default
        val host = if (parent.port == HttpUrl.defaultPort(parent.scheme)) parent.host else "${parent.host}:${parent.port}"
        if (uri.first() == '/') return "${parent.scheme}://${host}${uri}"
        if (uri.last() == '/') return "${parent.scheme}://${host}/${uri}"

        // relative uri: resolve against the parent's path segments without the last one (its file)
        val path = parent.pathSegments.dropLast(1).joinToString("/")
        val separator = if (path.isEmpty()) "" else "/"
        return "${parent.scheme}://${host}/${path}${separator}${uri}"
    }

    /**
     * Playlist tags provider function.
     *
     * Appends the source index to group attributes, quotes attribute values
     * and fully qualifies uris of master playlist tags.
     */
    private fun updatePlaylistTagsProvider(
        source: ResolvedCdnSource,
        includeHeaders: Boolean
    ): (UnparsedTag) -> UnparsedTag? = { tag ->

        // provide default URL should none be provided
        val url = source.response?.request?.url ?: okhttp3.HttpUrl.Builder().build()

        val tagAttributes = mutableMapOf<String, String?>()
        tag.attributes.forEach { entry ->
            val valAttr = "\"${entry.value ?: ""}\""
            // Group ids get the source index appended, e.g. "aud" from source 2 becomes "aud_2",
            // so renditions from different CDNs never share a group.
            val groupIdAttr = "\"${entry.value ?: ""}_${source.idx}\""
            // attributes without a key are dropped
            if (entry.key == null) return@forEach
            when (entry.key) {
                "URI" -> {
                    val uri = entry.value ?: ""
                    // URI values are resolved against the request url of this source's response,
                    // falling back to an empty url builder when there is no response.
                    tagAttributes[entry.key] = "\"${fullyQualifyUri(uri, url)}\""
                }
                "AUDIO" -> tagAttributes[entry.key] = groupIdAttr
                "SUBTITLES" -> tagAttributes[entry.key] = groupIdAttr
                "CLOSED-CAPTIONS" -> tagAttributes[entry.key] = if (entry.value == "NONE") entry.value else groupIdAttr
                "VIDEO" -> tagAttributes[entry.key] = groupIdAttr
                "CHANNELS" -> tagAttributes[entry.key] = valAttr
                "CODECS" -> tagAttributes[entry.key] = valAttr
                "ASSOC-LANGUAGE" -> tagAttributes[entry.key] = valAttr
                "IMPORT" -> tagAttributes[entry.key] = valAttr
                "CHARACTERISTICS" -> tagAttributes[entry.key] = valAttr
                "INSTREAM-ID" -> tagAttributes[entry.key] = valAttr
                "KEYFORMAT" -> tagAttributes[entry.key] = valAttr
                "KEYFORMATVERSIONS" -> tagAttributes[entry.key] = valAttr
                "VALUE" -> tagAttributes[entry.key] = valAttr
                "GROUP-ID" -> tagAttributes[entry.key] = groupIdAttr
                "LANGUAGE" -> tagAttributes[entry.key] = valAttr
                "NAME" -> tagAttributes[entry.key] = valAttr
                "DATA-ID" -> tagAttributes[entry.key] = valAttr
                else -> tagAttributes[entry.key] = entry.value
            }
        }
        tag.attributes = tagAttributes.toSortedMap(
            HlsPlaylistMultiCdnGeneratorUpdatePlaylistTagsProviderSpecialInlinedCompareByClosure1x1()
        )

        // if there is a uri it must be fully qualified
        tag.uri?.let {
            // Stream uris live on the tag itself rather than in its attributes, so they are
            // resolved separately.
            tag.uri = fullyQualifyUri(it, url)
        }

        // header tags are kept only when headers are included
        when (tag.tagName) {
            "EXT-X-VERSION",
            "EXT-X-INDEPENDENT-SEGMENTS",
            "EXT-X-DEFINE", "EXT-X-START",
            "EXT-X-PUBLISHED-TIME" -> {
                // Session-level and version tags are emitted once only; a second copy in the
                // combined text would duplicate headers.
                if (!includeHeaders) null else tag
            }
            "EXT-X-SESSION-DATA",
            "EXT-X-SESSION-KEY",
            "EXTM3U" -> {
                if (!includeHeaders) null else tag
            }
            else -> {
                tag
            }
        }
    }

    /**
     * Sources are combined in list order; unresolved ones are skipped, and an empty or
     * all-unresolved list yields an empty string.
     */
    internal fun combineMasterPlaylists(sources: List<ResolvedCdnSource>): String {
        // if header present then it should be excluded for all other playlists
        var includeHeaders = true

        // build single playlist resposne from multple
        var combined = ""
        for (source in sources) {
            // skip unresolved playlists
            val playlist = source.playlist ?: continue

            // filter and update hls tag attributes
            // plus parse into media and stream types
            val tagTransform = updatePlaylistTagsProvider(source, includeHeaders)
            // Tags the transform maps to null are dropped before the playlist is rebuilt.
            val mappedTags = playlist.tags.mapNotNull(tagTransform)
            val parsedPlaylist = MasterPlaylistV12(mappedTags)

            // assign variant uri to media source types
            parsedPlaylist.alternateRenditions?.forEach {
                // Later sources overwrite entries for the same uri, so the last mapping wins.
                variantMap[it.uri] = VariantType.MEDIA
            }
            parsedPlaylist.variantStreams?.forEach {
                variantMap[it.uri] = VariantType.STREAM
            }

            // Cleared only after a resolved playlist, so headers come from the first source that
            // actually has a playlist.
            includeHeaders = false

            combined += parsedPlaylist.toString()
        }
        return combined
    }

    /* Public Functions --------------------------------------------------------------------------*/

    /**
     * Generate a single multi cdn playlist response
     *
     */
    override fun generateMultiCdnMasterPlaylistResponse(
        request: Request,
        cdnSources: List<CdnSource>,
        options: PlayerVars
    ): Response {
        // order cdn sources by priority
        val sources = AtomicReference<List<CdnSource>?>(cdnSources.sortByWeight())

        // fetch all cdn sources.
        val sourcesAsync: List<ResolvedCdnSource> = runBlocking(
            block = HlsPlaylistMultiCdnGeneratorGenerateMultiCdnMasterPlaylistResponseResolvedSourcesClosure(
                this, sources, options.mediaRequestTimeoutInterval, request
            )
        )

        // Must run after all fetches finish, since it reads every playlist and fills variantMap
        // before dispatch.
        val body = combineMasterPlaylists(sourcesAsync)

        // dispatch media variants to state management
        ReStore.dispatchMain(
            VariantMapAction(variantMap)
        )

        // response of the first resolved playlist
        val code = sourcesAsync.firstOrNull { it.playlist != null }?.response

        // if no body provided return 404 code
        val responseCode = if (body.isEmpty()) {
            // An empty body still reports the first resolved response's code when there is one;
            // 404 is used only when none resolved.
            code?.code ?: 404
        } else code?.code ?: 200

        // if no body provided return failure message
        val message = if (body.isEmpty()) {
            // Same fallback order as the code: the first resolved response's message wins over the
            // defaults.
            code?.message ?: "FAILURE/404"
        } else code?.message ?: "SUCCESS/200"

        // generate single response from all combined master playlists
        return okhttp3.Response.Builder()
            .protocol(code?.protocol ?: Protocol.HTTP_1_1)
            .request(request)
            .code(responseCode)
            .message(message)
            .body(body
                .toResponseBody("application/x-mpegURL".toMediaType())
            )
            .build()
    }

    /**
     * Resolves one source into a ResolvedCdnSource; a null sourceUrl resumes at once with no
     * playlist and no response.
     */
    suspend fun parsePlaylistFromCdnSource(
        source: CdnSource,
        idx: Int,
        timeout: Int,
        headers: Headers
    ): ResolvedCdnSource = suspendCancellableCoroutine { cont ->

        if (source.sourceUrl == null) {
            // No return follows, but the let below is skipped because sourceUrl is null, so the
            // continuation is resumed once.
            cont.resume(ResolvedCdnSource(idx, source, null, null))
        }

        source.sourceUrl?.let {
            // update client with custom timeout set
            val client = client.newBuilder()
                .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
                .build()

            // A per-call client copy sets the read timeout in seconds without changing the shared
            // client.
            client.newCall(Request.Builder()
                .headers(headers)
                .url(it)
                .build()
            ).enqueue(
                HlsPlaylistMultiCdnGeneratorCdnPlaylistCallback(
                    cont,
                    this,
                    source,
                    idx,
                    timeout,
                    headers
                )
            )
        }
    }


    /* Inner Models  -----------------------------------------------------------------------------*/

    data class ResolvedCdnSource(
        val idx: Int,
        val originalSource: CdnSource,
        val playlist: MasterPlaylist?,
        val response: Response?
    )
}
