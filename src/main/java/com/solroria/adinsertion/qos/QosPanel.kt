/*
 * Shows playback quality and ad-insertion status as text lines, each built from a string-resource
 * pattern. initDisplay inflates the layout and writes starting values. After that, each
 * on-prefixed callback rewrites one to three lines through updateDisplay, which formats the
 * pattern with MessageFormat and sets the text. No state is kept beyond the child views, so each
 * line shows the last value written to it.
 */
package com.solroria.adinsertion.qos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solroria.adinsertion.exoplayeradapter.R
import java.text.MessageFormat

class QosPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Any Throwable is swallowed, so a null view (before initDisplay, or for an id absent from the
     * layout), a missing string or a bad pattern leaves the line unchanged with no error.
     */
    private fun updateDisplay(view: TextView?, stringId: Int, vararg args: Any) {
        try {
            val string = resources.getString(stringId)
            val format = MessageFormat(string)
            // args fill {0}, {1} and so on. Extra arguments are ignored, and a placeholder without
            // one prints literally, e.g. "{2}". Int and Long values get locale grouping, so 12345
            // shows as "12,345" in an English locale.
            val text = format.format(args)
            view!!.text = text
        } catch (ignored: Throwable) {
        }
    }

    /**
     * GONE removes the panel from layout, so it takes no space until show runs.
     */
    fun hide() {
        this.visibility = View.GONE
    }

    /**
     * Must run before any callback, because findViewById returns null until the layout is inflated
     * into this view. The bitrate, current buffer, device IP and live distance lines are not set
     * here and keep the layout's text.
     */
    fun initDisplay() {
        LayoutInflater.from(context).inflate(R.layout.qos_panel, this)
        val strMissing = resources.getString(R.string.qos_missing)
        val num0 = 0
        updateDisplay(findViewById<TextView>(R.id.qos_programTimestamp), R.string.qos_programTimestamp, num0)
        updateDisplay(findViewById<TextView>(R.id.qos_absoluteTimestamp), R.string.qos_absoluteTimestamp, num0)
        updateDisplay(findViewById<TextView>(R.id.qos_duration), R.string.qos_duration, num0)
        updateDisplay(findViewById<TextView>(R.id.qos_pid), R.string.qos_pid, strMissing)
        updateDisplay(findViewById<TextView>(R.id.qos_manifestUrl), R.string.qos_manifestUrl, strMissing)
        updateDisplay(findViewById<TextView>(R.id.qos_programDateTime), R.string.qos_programDateTime, strMissing)
        updateDisplay(findViewById<TextView>(R.id.qos_rebufferCount), R.string.qos_rebufferCount, num0)
        updateDisplay(findViewById<TextView>(R.id.qos_bufferTime), R.string.qos_bufferTime, num0)
        updateDisplay(findViewById<TextView>(R.id.qos_vast_triggered_count), R.string.qos_vast_triggered_count, "0", "N/A")
        updateDisplay(findViewById<TextView>(R.id.qos_ad_url), R.string.qos_adUrl, "N/A")
        updateDisplay(findViewById<TextView>(R.id.qos_ad_count), R.string.qos_ad_count, "N/A", "N/A")
        updateDisplay(findViewById<TextView>(R.id.qos_discontinuityCount), R.string.qos_discontinuityCount, num0)
        updateDisplay(findViewById<TextView>(R.id.qos_discontinuityReason), R.string.qos_discontinuityReason, "---")
        updateDisplay(findViewById<TextView>(R.id.qos_isPlayingAd), R.string.qos_isPlayingAd, "---")
        updateDisplay(findViewById<TextView>(R.id.qos_lastErrorCode), R.string.qos_lastErrorCode, "---")
        updateDisplay(findViewById<TextView>(R.id.qos_eventStatus), R.string.qos_eventStatus, "---")
        // Four empty strings fill the slots that updateVersion later sets to major, minor, patch
        // and build numbers.
        updateDisplay(findViewById<TextView>(R.id.qos_version), R.string.qos_version, "", "", "", "")
        updateDisplay(findViewById<TextView>(R.id.qos_segments), R.string.qos_segments, strMissing)
    }

    fun onAbsoluteTimeChanged(absoluteTime: String) {
        updateDisplay(findViewById<TextView>(R.id.qos_absoluteTimestamp), R.string.qos_absoluteTimestamp, absoluteTime)
    }

    /**
     * Restores the ad lines to their initDisplay text and writes false, which MessageFormat prints
     * as "false".
     */
    fun onAdBreakCompleteEvent() {
        updateDisplay(findViewById<TextView>(R.id.qos_ad_count), R.string.qos_ad_count, "N/A", "N/A")
        updateDisplay(findViewById<TextView>(R.id.qos_ad_url), R.string.qos_adUrl, "N/A")
        updateDisplay(findViewById<TextView>(R.id.qos_isPlayingAd), R.string.qos_isPlayingAd, false)
    }

    /**
     * The four Ints fill {0} to {3} in order, e.g. 2, 3, 1, 4. totalAdBreaks is also written to
     * the segments line, which only this method updates after initDisplay.
     */
    fun onAdBreakStartedEvent(currentAdSeq: Int, adBreakAdsCount: Int, currentAdBreakSeq: Int, totalAdBreaks: Int) {
        updateDisplay(findViewById<TextView>(R.id.qos_ad_count), R.string.qos_ad_count, currentAdSeq, adBreakAdsCount, currentAdBreakSeq, totalAdBreaks)
        updateDisplay(findViewById<TextView>(R.id.qos_segments), R.string.qos_segments, totalAdBreaks)
        updateDisplay(findViewById<TextView>(R.id.qos_isPlayingAd), R.string.qos_isPlayingAd, true)
    }

    fun onAdManifestUrlChanged(adManifestUrl: String) {
        updateDisplay(findViewById<TextView>(R.id.qos_ad_url), R.string.qos_adUrl, adManifestUrl)
    }

    fun onAdStartedEvent(currentAdSeq: Int, adBreakAdsCount: Int, currentAdBreakSeq: Int, totalAdBreaks: Int) {
        updateDisplay(findViewById<TextView>(R.id.qos_ad_count), R.string.qos_ad_count, currentAdSeq, adBreakAdsCount, currentAdBreakSeq, totalAdBreaks)
    }

    fun onBitrateChanged(bitrate: Int) {
        updateDisplay(findViewById<TextView>(R.id.qos_bitrate), R.string.qos_bitrate, bitrate)
    }

    fun onCurrentBufferChanged(currentBuffer: Long) {
        updateDisplay(findViewById<TextView>(R.id.qos_currentBuffer), R.string.qos_currentBuffer, currentBuffer)
    }

    fun onDeviceIpChanged(deviceIp: String) {
        updateDisplay(findViewById<TextView>(R.id.qos_deviceIP), R.string.qos_deviceIP, deviceIp)
    }

    fun onDiscontinuityCountedEvent(discontinuityCount: Int) {
        // Converted to a String first, so no number grouping applies: 1200 prints as "1200", where
        // an Int argument would show "1,200".
        updateDisplay(findViewById<TextView>(R.id.qos_discontinuityCount), R.string.qos_discontinuityCount, discontinuityCount.toString())
        updateDisplay(findViewById<TextView>(R.id.qos_discontinuityReason), R.string.qos_discontinuityReason, "Internal")
    }

    fun onDistanceToLiveChanged(distanceToLive: String) {
        updateDisplay(findViewById<TextView>(R.id.qos_liveDistance), R.string.qos_liveDistance, distanceToLive)
    }

    fun onDurationChanged(duration: String) {
        updateDisplay(findViewById<TextView>(R.id.qos_duration), R.string.qos_duration, duration)
    }

    fun onEmptyVastEvent(emptyVastCount: Int, error: String) {
        updateDisplay(findViewById<TextView>(R.id.qos_vast_triggered_count), R.string.qos_vast_triggered_count, emptyVastCount, error)
    }

    fun onErrorCode(errorCode: Int) {
        updateDisplay(findViewById<TextView>(R.id.qos_lastErrorCode), R.string.qos_lastErrorCode, errorCode)
    }

    fun onLeapChanged(eventStatus: String) {
        updateDisplay(findViewById<TextView>(R.id.qos_eventStatus), R.string.qos_eventStatus, eventStatus)
    }

    fun onPidChanged(pid: String) {
        updateDisplay(findViewById<TextView>(R.id.qos_pid), R.string.qos_pid, pid)
    }

    fun onProgramDateTimeChanged(programDateTime: String) {
        updateDisplay(findViewById<TextView>(R.id.qos_programDateTime), R.string.qos_programDateTime, programDateTime)
    }

    fun onProgramTimeChanged(programTimeStamp: String) {
        updateDisplay(findViewById<TextView>(R.id.qos_programTimestamp), R.string.qos_programTimestamp, programTimeStamp)
    }

    fun onReBufferCount(bufferCount: Int) {
        updateDisplay(findViewById<TextView>(R.id.qos_rebufferCount), R.string.qos_rebufferCount, bufferCount)
    }

    fun onReBufferTime(timeBuffering: String) {
        updateDisplay(findViewById<TextView>(R.id.qos_bufferTime), R.string.qos_bufferTime, timeBuffering)
    }

    /**
     * Writes the main manifest URL line, not the ad URL line that onAdManifestUrlChanged updates.
     */
    fun onSourceUrlChanged(adManifestUrl: String) {
        updateDisplay(findViewById<TextView>(R.id.qos_manifestUrl), R.string.qos_manifestUrl, adManifestUrl)
    }

    fun show() {
        this.visibility = View.VISIBLE
    }

    /**
     * Passed as Ints, so a build number of 1000 or more gets grouping, e.g. 1024 shows as "1,024"
     * in an English locale.
     */
    fun updateVersion(versionMajor: Int, versionMinor: Int, versionPatch: Int, buildNumber: Int) {
        updateDisplay(findViewById<TextView>(R.id.qos_version), R.string.qos_version, versionMajor, versionMinor, versionPatch, buildNumber)
    }
}
