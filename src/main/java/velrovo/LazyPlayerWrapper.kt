/*
 * Delays building the player helper until the first track or caption call, then forwards each call
 * to that one delegate.
 */
package velrovo

import com.cylara.cloudpathwrapper.CloudpathGalteLix
import com.cylara.cpc.player.helper.PlayerTrack

class LazyPlayerWrapper(
    private val provider: () -> CloudpathGalteLix
) : CloudpathGalteLix {

    /**
     * lazy runs provider once, synchronized by default, and reuses the result.
     */
    private val delegate by lazy { provider() }

    override fun changeTrack(playerTrack: PlayerTrack) =
        delegate.changeTrack(playerTrack)

    override fun disableCc() =
        delegate.disableCc()

    override fun getAudioTracks() =
        delegate.getAudioTracks()

    override fun getCcTracks() =
        delegate.getCcTracks()

}
