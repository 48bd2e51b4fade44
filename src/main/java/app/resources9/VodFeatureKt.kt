/*
 * Maps Android remote key codes onto the player's RemoteKey actions and builds an EndCardSupport
 * for the TV VOD player activity. buildVodComponent collects the layout ids of the end card and
 * video containers and a jitter range from EnvConfig, then passes them with the three view models.
 * createVodComponent and getVodComponent only delegate. vodFeatureComponent casts, so any other
 * activity throws ClassCastException.
 */
package app.resources9

import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import app.config2.EnvConfig
import app.vod2.EndCardViewModel
import app.vod2.NavViewModel
import app.vod2.VodPlayerViewModel
import com.cylara.app.feature.vodplayer.tv.VodPlayerComponent
import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity
import endcard.support.EndCardSupport
import endcard.support.JitterRange
import input.remote.RemoteKey

/**
 * Play, pause and play-pause all become MEDIA_PLAY_PAUSE, so callers cannot tell them apart. Next
 * and previous become fast forward and rewind. Any unlisted code, such as KEYCODE_DPAD_LEFT,
 * yields UNKNOWN.
 */
internal fun Int.toPlayerAction(): RemoteKey = when(this) {
    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
    KeyEvent.KEYCODE_MEDIA_PLAY,
    KeyEvent.KEYCODE_MEDIA_PAUSE -> RemoteKey.MEDIA_PLAY_PAUSE
    KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
    KeyEvent.KEYCODE_MEDIA_NEXT -> RemoteKey.MEDIA_FAST_FORWARD
    KeyEvent.KEYCODE_MEDIA_REWIND,
    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> RemoteKey.MEDIA_REWIND
    KeyEvent.KEYCODE_DPAD_CENTER -> RemoteKey.DPAD_CENTER
    KeyEvent.KEYCODE_DPAD_UP -> RemoteKey.DPAD_UP
    KeyEvent.KEYCODE_DPAD_DOWN -> RemoteKey.DPAD_DOWN
    KeyEvent.KEYCODE_BACK -> RemoteKey.BACK
    else -> RemoteKey.UNKNOWN
}

fun VodPlayerTVFeatureActivity.buildVodComponent(
    endCardViewModel: EndCardViewModel,
    playerViewModel: VodPlayerViewModel,
    navViewModel: NavViewModel
): EndCardSupport {
    val endCardContainer = R.id.endCardContainer
    val videoViewContainer = R.id.videoViewContainer
    val videoPlayerParentFrameLayout = R.id.video_player_parent_frame_layout
    val videoView = R.id.videoView
    // Both bounds are read from the EnvConfig singleton on each build, min first and then max.
    val jitterRange = JitterRange(
        EnvConfig.getInstance().sleBingeJitterMin,
        EnvConfig.getInstance().sleBingeJitterMax
    )
    // The activity fills two argument positions. The containers go in a different order from their
    // declarations above: videoViewContainer before endCardContainer.
    return EndCardSupport(
        this,
        endCardViewModel,
        playerViewModel,
        navViewModel,
        this,
        videoViewContainer,
        endCardContainer,
        videoPlayerParentFrameLayout,
        videoView,
        jitterRange
    )
}

// Extension property for easy access to component
val FragmentActivity.vodFeatureComponent: VodPlayerComponent
    get() = (this as VodPlayerTVFeatureActivity).component

/**
 * The vod player component of [activity], which must be the TV player activity.
 */
fun getVodComponent(activity: FragmentActivity): VodPlayerComponent = activity.vodFeatureComponent

/**
 * Builds the end card support of [activity] from its end card, player and navigation view models.
 */
fun createVodComponent(
    activity: VodPlayerTVFeatureActivity,
    endCardViewModel: EndCardViewModel,
    playerViewModel: VodPlayerViewModel,
    navViewModel: NavViewModel
): EndCardSupport = activity.buildVodComponent(endCardViewModel, playerViewModel, navViewModel)
