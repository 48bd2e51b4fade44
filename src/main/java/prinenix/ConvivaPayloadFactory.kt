package prinenix

import android.content.Context
import com.cylara.cloudpathwrapper.CpcMvpdMapper
import com.cylara.cloudpathwrapper.PlaybackDataMapper
import com.cylara.cloudpathwrapper.VideoPlayerData
import com.cylara.cloudpathwrapper.VideoPlayerDataLive
import com.cylara.cpc.conviva.ConvivaMediaMapper
import com.cylara.cpc.conviva.ConvivaPayload
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.playback_auth_base.model.AuthMVPD

/**
 * Builds the Conviva session payload for a video the wrapper is about to play: the video is mapped
 * to the CPC player data and media item as for playback (with the signed-in provider and the NBC
 * profile flag), then through the CPC Conviva mapper.
 */
object ConvivaPayloadFactory {

    @JvmStatic
    fun createPayload(
        context: Context,
        videoPlayerData: VideoPlayerData,
        mutedOnStart: Boolean,
        mvpd: AuthMVPD?,
        hasNbcProfile: Boolean,
    ): ConvivaPayload {
        val authData = PlaybackDataMapper.AuthData(mvpd, null, null, hasNbcProfile)
        val playerData = PlaybackDataMapper.createPlayerData(videoPlayerData, null, authData, PlaybackDataMapper.AdobeData(), null)
        val mediaItem = CPMediaItem(playerData, videoPlayerData.guid, videoPlayerData is VideoPlayerDataLive)
        mediaItem.setMuteOnStart(mutedOnStart)
        if (mvpd != null) mediaItem.setMvpd(CpcMvpdMapper.mapCpcMvpd(mvpd))
        return ConvivaMediaMapper.mediaToConvivaPayload(context, mediaItem)
    }
}
