/*
 * Resolves a pid's leap from the local server, with the URL template's {PID} and {PLATFORM} filled
 * in, and checks the source URL, auth type, resource id and pid it yields.
 */
package com.solroria.android.nbcauth.leap

import com.solroria.android.nbcauth.model.AuthType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.server.StandInServer

/** The sign-in's leap resolver reads a pid's leap (its URL from the template) for the stream, auth type and resource. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LeapResolverTest {

    @Test
    fun theLeapOfThePidAndPlatformGivesItsFirstSourceAuthTypeAndResource() {
        StandInServer.startDefault()
        // blockingFirst waits for the first value of the leapInfo stream, so the test sees the
        // result of the single fetch.
        val info = LeapResolver("http://127.0.0.1:${StandInServer.PORT}/leap/{PID}/{PLATFORM}.json", "p1")
            .leapInfo.blockingFirst()

        assertEquals("http://127.0.0.1:${StandInServer.PORT}/vod/9000205/master.m3u8", info.sourceUrl)
        assertEquals(AuthType.ADOBE, info.authType)
        // The resource id is read from the served leap, not built from the pid passed in.
        assertEquals("golf-p1", info.resourceId)
        assertEquals("p1", info.pid)
    }
}
