/*
 * Checks the wiring of the two OkHttp clients that AdInsertionApplication's Kodein container binds
 * under the tags HTTP_CLIENT and PLAYLIST_CLIENT. Both clients share one cookie jar, so cookies
 * stored through one are sent by the other. The playlist client carries exactly one interceptor, a
 * MediaSourceRequestInterceptor, and the plain HTTP client carries none.
 */
package com.solroria.main.di

import com.solroria.main.http.MediaSourceRequestInterceptor
import okhttp3.OkHttpClient
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdInsertionApplicationTest {

    @Test
    fun theHttpAndPlaylistClientsShareOneCookieJarAndOnlyThePlaylistClientRewritesMedia() {
        val container = AdInsertionApplication(RuntimeEnvironment.getApplication()).kodein.direct
        val http: OkHttpClient = container.instance("HTTP_CLIENT")
        val playlist: OkHttpClient = container.instance("PLAYLIST_CLIENT")

        // assertSame checks identity, so two equal but separate jars would fail.
        assertSame(http.cookieJar, playlist.cookieJar)
        assertTrue(playlist.interceptors.single() is MediaSourceRequestInterceptor)
        assertTrue(http.interceptors.isEmpty())
    }
}
