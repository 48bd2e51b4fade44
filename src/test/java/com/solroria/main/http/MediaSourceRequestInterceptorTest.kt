/*
 * Checks that a player client with MediaSourceRequestInterceptor answers the first master playlist
 * request with one playlist that merges the masters of every primary CDN in the auth-applied
 * source. The CDN masters come from a second client whose interceptor returns the same relative
 * master for any URL, and HlsPlaylistMultiCdnGenerator fetches them through it. The merged
 * playlist's URIs are also recorded in the store's variant map. The source has to be in the store
 * before the request is made.
 */
package com.solroria.main.http

import android.os.Looper
import com.solroria.common.json.JsonConverter
import com.solroria.common.models.VariantType
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.common.models.leap.videosources.cdn.CdnSource
import com.solroria.common.models.leap.videosources.cdn.CdnSources
import com.solroria.main.parser.HlsPlaylistInterceptor
import com.solroria.main.parser.HlsPlaylistMultiCdnGenerator
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.AuthAppliedToVideoSourceEvent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaSourceRequestInterceptorTest {

    /**
     * The master has one audio rendition and one variant, both with relative URIs, so the merge
     * must resolve them against each CDN's own URL.
     */
    private val master = """
        #EXTM3U
        #EXT-X-VERSION:4
        #EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="aud",NAME="English",LANGUAGE="en",URI="audio/en.m3u8"
        #EXT-X-STREAM-INF:BANDWIDTH=800000,AUDIO="aud"
        video/800.m3u8
    """.trimIndent()

    @Before
    fun freshStore() = ReStore.disposeStore()

    @Test
    fun theFirstPlaylistRequestGetsOneMasterPlaylistOfAllCdns() {
        // Each CDN serves its own master playlist, with URIs relative to it.
        val cdnClient = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(master.toResponseBody("application/x-mpegURL".toMediaType())).build()
        }.build()
        // There are two primary entries of equal weight with the first marked default, and the
        // request URL below is the first entry's URL. In the expected output the first entry's
        // group gets "_0" and the second's "_1".
        val primary = listOf(
            CdnSource(cdn = "akamai", sourceUrl = "http://akamai.test/live/ch1/master.m3u8", weight = 1, default = true),
            CdnSource(cdn = "fastly", sourceUrl = "http://fastly.test/live/ch1/master.m3u8", weight = 1))
        // This event puts the source, and with it the CDN list the merge uses, into the store.
        ReStore.store.dispatch(AuthAppliedToVideoSourceEvent(VideoSource(id = "v1", cdnSources = CdnSources(primary = primary))))

        val json = JsonConverter.Builder().build()
        val playerClient = OkHttpClient.Builder()
            .addInterceptor(MediaSourceRequestInterceptor(HlsPlaylistInterceptor(json), HlsPlaylistMultiCdnGenerator(cdnClient)))
            .build()
        // execute() is synchronous, so the merged body is complete when it returns.
        val body = playerClient.newCall(Request.Builder().url("http://akamai.test/live/ch1/master.m3u8").build())
            .execute().body!!.string()

        // The header tags come once; each CDN's groups get its index and its URIs its own host and path.
        assertEquals("""
            #EXTM3U
            #EXT-X-VERSION:4
            #EXT-X-MEDIA:GROUP-ID="aud_0",LANGUAGE="en",NAME="English",TYPE=AUDIO,URI="http://akamai.test/live/ch1/audio/en.m3u8"
            #EXT-X-STREAM-INF:AUDIO="aud_0",BANDWIDTH=800000
            http://akamai.test/live/ch1/video/800.m3u8
            #EXT-X-MEDIA:GROUP-ID="aud_1",LANGUAGE="en",NAME="English",TYPE=AUDIO,URI="http://fastly.test/live/ch1/audio/en.m3u8"
            #EXT-X-STREAM-INF:AUDIO="aud_1",BANDWIDTH=800000
            http://fastly.test/live/ch1/video/800.m3u8
        """.trimIndent() + "\n", body)

        // Variant map updates reach the store through main-looper work, so the looper is idled
        // before the map is read.
        shadowOf(Looper.getMainLooper()).idle()
        val variants = ReStore.store.state.controllerState!!.variantMap
        // The keys are the absolute rewritten URIs: an EXT-X-MEDIA URI maps to MEDIA and the line
        // after EXT-X-STREAM-INF maps to STREAM.
        assertEquals(VariantType.MEDIA, variants["http://fastly.test/live/ch1/audio/en.m3u8"])
        assertEquals(VariantType.STREAM, variants["http://akamai.test/live/ch1/video/800.m3u8"])
    }
}
