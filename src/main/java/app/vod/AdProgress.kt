/*
 * An ad progress update giving time left and duration, plus the ad's position adNum out of
 * totalAds.
 */
package app.vod

import app.vod.VodUpdate.AdContentPlayback

data class AdProgress(
    val timeLeft: Int,
    val duration: Int,
    val adNum: Int,
    val totalAds: Int
) : AdContentPlayback() {
    override fun toString() =
        "VodUpd.AdContentPlayback.Lifecycle.AdProgressChanged(timeLeft=$timeLeft, duration=$duration, adNum=$adNum, totalAds=$totalAds)"
}
