/*
 * The closed set of track-change events. Only DoneTrackChange carries data, its isEnabled flag,
 * and the rest are singletons.
 */
package com.cylara.commonui.ui.videoplayer.galtelix

sealed class TrackChangeState {
    object AudioTrackChange : TrackChangeState()
    object CcTrackChange : TrackChangeState()
    object TrackChangeCancel : TrackChangeState()
    data class DoneTrackChange(val isEnabled: Boolean) : TrackChangeState()
}
