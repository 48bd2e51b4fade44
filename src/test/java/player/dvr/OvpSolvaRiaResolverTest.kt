/*
 * Checks the OVP resolver on a live playout response whose URL template holds one stream variable,
 * dvrWindowDuration, with two named values: PT2H written as 2h and marked default, and PT4H
 * written as 4h. Each test builds the response through one helper and passes default
 * SessionOptions. The first test resolves, then feeds the resolved stream URL back into the
 * result's variant resolution. The second test names a variable the response does not declare.
 */
package player.dvr

import com.sky.core.player.addon.common.playout.StreamVariable
import com.sky.core.player.sdk.common.ovp.LivePlayoutResponse
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.data.DrmType
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.sessionController.streamvariant.VariantResolutionException
import com.sky.core.player.sdk.util.UrlUtil
import app.solvaria.WindowDuration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The OVP resolver fills the stream URL template's variables with their default values, tags each
 * URL with its variant so the window can be looked up again, and fails on an unknown variable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OvpSolvaRiaResolverTest {

    private val resolver = OvpSolvaRiaResolver(UrlUtil())

    /**
     * The template is both the session URL and the only CDN endpoint, so one call shows the
     * substitution in both places; exactly one named value is marked default.
     */
    private fun response(url: String) = LivePlayoutResponse(
        session = OVP.Session.Original(url, null),
        protection = OVP.Protection(type = DrmType.None, licenceToken = null, userId = null),
        asset = OVP.Asset(listOf(OVP.Cdn(url = url, name = "cdn1")), OVP.Capabilities("HLS")),
        streamVariables = listOf(
            StreamVariable(
                "dvrWindowDuration",
                mapOf(
                    "PT2H" to StreamVariable.NamedValue("PT2H", "2h", isDefault = true),
                    "PT4H" to StreamVariable.NamedValue("PT4H", "4h", isDefault = false),
                ),
            ),
        ),
    )

    @Test
    fun defaultWindowFillsTheTemplateAndKeepsTheWindowLookup() {
        val resolved = resolver.resolve(response("https://cdn.test/{dvrWindowDuration}/master.m3u8"), SessionOptions())
        val streamUrl = resolved.session.streamUrl
        assertTrue(streamUrl, streamUrl.startsWith("https://cdn.test/2h/master.m3u8?__variant="))
        // The lookup gets the whole tagged URL and must map it back to the two-hour window of the
        // default PT2H value.
        assertEquals(WindowDuration.TwoHours, resolved.variantResolution.resolve(streamUrl)?.windowDuration)
        // Only the prefix is checked, so an endpoint passes whether or not it carries the tag too.
        assertTrue(resolved.asset!!.endpoints.all { it.url.startsWith("https://cdn.test/2h/master.m3u8") })
    }

    @Test(expected = VariantResolutionException::class)
    fun anUnknownTemplateVariableFailsTheResolution() {
        // {region} is not among the response's stream variables, so the resolver must throw
        // instead of returning a URL.
        resolver.resolve(response("https://cdn.test/{region}/master.m3u8"), SessionOptions())
    }
}
