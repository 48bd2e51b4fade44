/*
 * Helpers for the TV player activity. getComponent casts the host to VodPlayerTVFeatureActivity
 * and returns what its getAnalytics yields. mapKeyCode turns Android key codes into RemoteKey
 * values. createFocusScaleListener builds an EndCardSupport wired to the player's view ids.
 */
package com.cylara.app.feature.vodplayer.tv

import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_REWIND
import androidx.fragment.app.FragmentActivity
import com.cylara.app.feature.vodplayer.common.support.EndCardSupport
import com.cylara.app.feature.vodplayer.common.vm.EndCardViewModel
import com.cylara.app.feature.vodplayer.common.vm.NavigationViewModel
import com.cylara.app.feature.vodplayer.common.vm.VodPlayerViewModel
import com.cylara.app.mvvm.model.RemoteKey

internal fun FragmentActivity.getComponent(): VodTVComponent {
    // The unchecked cast throws ClassCastException when this is called on any other
    // FragmentActivity.
    return (this as VodPlayerTVFeatureActivity).getAnalytics()
}

internal fun Int.mapKeyCode(): RemoteKey {
    return keyCodeToAction(this)
}

internal fun createFocusScaleListener(
    context: VodPlayerTVFeatureActivity,
    endCardViewModel: EndCardViewModel,
    videoViewModel: VodPlayerViewModel,
    navigationViewModel: NavigationViewModel
): EndCardSupport {
    return buildEndCardSupport(context, endCardViewModel, videoViewModel, navigationViewModel)
}

/**
 * Only seven key codes are recognised. Any other code, e.g. KEYCODE_DPAD_LEFT, falls through the
 * empty else branch and yields RemoteKey.UNKNOWN.
 */
private fun keyCodeToAction(keyCode: Int): RemoteKey {
    var action = RemoteKey.UNKNOWN
        when (keyCode) {
            KEYCODE_BACK -> action = RemoteKey.BACK
            KEYCODE_DPAD_CENTER -> action = RemoteKey.DPAD_CENTER
            KEYCODE_MEDIA_REWIND -> action = RemoteKey.MEDIA_REWIND
            KEYCODE_MEDIA_FAST_FORWARD -> action = RemoteKey.MEDIA_FAST_FORWARD
            KEYCODE_MEDIA_PLAY_PAUSE -> action = RemoteKey.MEDIA_PLAY_PAUSE
            KEYCODE_DPAD_UP -> action = RemoteKey.DPAD_UP
            KEYCODE_DPAD_DOWN -> action = RemoteKey.DPAD_DOWN
            else -> {}
        }
    return action
}

private fun buildEndCardSupport(
    context: VodPlayerTVFeatureActivity,
    endCardViewModel: EndCardViewModel,
    videoViewModel: VodPlayerViewModel,
    navigationViewModel: NavigationViewModel
): EndCardSupport {
    // The activity is passed twice, as the first and fifth arguments. The four ids name the video
    // view container, the end-card container, the parent frame layout and the video view, in that
    // order.
    return EndCardSupport(
        context,
        endCardViewModel,
        videoViewModel,
        navigationViewModel,
        context,
        R.id.videoViewContainer,
        R.id.endCardContainer,
        R.id.video_player_parent_frame_layout,
        R.id.videoView
    )
}
