/*
 * Checks that getVodTitle on a playing-video state returns its Playable's title. The Playable is a
 * proxy keyed on Kotlin getter names, so the title property answers "Pilot", and any method
 * besides the title and thumbnail getters returns null.
 */
package app.vod2

import app.vod.Playable
import app.vod.VodAdBreaksEmpty
import app.vod.VodPlayerStatePlayingVideo
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class VodStateUtilsTest {

    @Test
    fun vodTitleOfAPlayingVideoIsThePlayableTitle() {
        val vod = Proxy.newProxyInstance(Playable::class.java.classLoader, arrayOf(Playable::class.java)) { _, method, _ ->
            when (method.name) {
                "getTitle" -> "Pilot"
                "getThumbnailUrl" -> "https://img.example/pilot.jpg"
                else -> null
            }
        } as Playable
        val state = VodPlayerStatePlayingVideo(
            captionsEnabled = false, vod = vod, chromecastConnected = false, adCuePoints = VodAdBreaksEmpty
        )

        assertEquals("Pilot", state.getVodTitle())
    }
}
