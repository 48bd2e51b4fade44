/*
 * Playback states that also carry the AdCuePoints for the session.
 */
package com.cylara.app.feature.vodplayer.domain.model

sealed class VodPlayerStateAds : VodPlayerStateWithPlayback() {
    abstract val adCuePoints: AdCuePoints
}
