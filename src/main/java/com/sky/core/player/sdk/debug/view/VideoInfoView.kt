/*
 * Shows video playback statistics as numbered text rows in the entries list inherited from
 * TrackInfoView, under the title "VIDEO". initialize() fills the rows with placeholders and then
 * calls redraw() once. After that, each player callback formats its value and overwrites its own
 * row. The callbacks for size, frame rate, dropped frames and duration make their change inside
 * updateAndRedraw. The callbacks for playback speed, live edge delta and quality only write the
 * row and make no redraw call here. Row indices come from the companion constants 4 to 12.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.debug.view

import android.content.Context
import android.util.AttributeSet
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.time.Duration.Companion.hours
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class VideoInfoView : TrackInfoView {

    /**
     * Running total of every dropped-frame count reported to this view; initialize() writes "0" to
     * the row but does not touch this total.
     */
    private var totalDroppedFramesCount: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Calls the parent first, then gives the rows a placeholder so none is blank before the first
     * callback; the playback speed row 8 and the max-quality value row 12 are not written here.
     */
    override fun initialize() {
        super.initialize()
        updateResolution("-")
        updateFrameRate("-")
        updateFramesDropped("0")
        updateDuration("-")
        updateLiveEdgeDelta("-")
        updateMinVideoBitrate("-")
        initMaxVideoBitrate()
        redraw()
    }

    /**
     * Equals LAST_ENTRY, 13, which is one past the highest row index, 12.
     */
    override fun maxEntries(): Int = LAST_ENTRY

    override fun title(): String = "VIDEO"

    override fun getTrackType(): Int = 0

    /**
     * For 1920, 1080 and 1.0f this gives "1920x1080 (1.0)"; the ratio is formatted with the
     * default locale, so its decimal separator can vary.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, pixelWidthHeightRatio: Float) {
        updateAndRedraw {
            val formattedValue = String.format("%.1f", pixelWidthHeightRatio)
            updateResolution("${width}x$height ($formattedValue)")
        }
    }

    /**
     * This callback and onVideoFrameRateChanged write the same row, so whichever ran last is
     * shown; here 25.0f becomes "25.00".
     */
    override fun onVideoFramesPerSecondChanged(framesPerSecond: Float) {
        updateAndRedraw {
            val formattedValue = String.format("%.2f", framesPerSecond)
            updateFrameRate(formattedValue)
        }
    }

    /**
     * Uses three decimals, so 25.0f becomes "25.000".
     */
    override fun onVideoFrameRateChanged(frameRate: Float) {
        updateAndRedraw {
            val formattedValue = String.format("%.3f", frameRate)
            updateFrameRate(formattedValue)
        }
    }

    /**
     * Adds each report to the running total instead of showing it alone, so reports of 3 and then
     * 2 display "5".
     */
    override fun onVideoFramesDroppedChanged(droppedFrames: Int) {
        updateAndRedraw {
            totalDroppedFramesCount += droppedFrames
            updateFramesDropped(totalDroppedFramesCount.toString())
        }
    }

    /**
     * `duration` is in milliseconds. From one hour up it shows hh:mm:ss (5_400_000 → "01:30:00"),
     * otherwise mm:ss (95_000 → "01:35").
     */
    override fun onVideoDurationChanged(duration: Long) {
        updateAndRedraw {
            duration.toDuration(DurationUnit.MILLISECONDS)
                .toComponents { durationHours, durationMinutes, durationSeconds, _ ->
                    val formatted = if (duration.toDuration(DurationUnit.MILLISECONDS) >= 1.hours) {
                        String.format(
                            Locale.getDefault(),
                            "%02d:%02d:%02d",
                            durationHours,
                            durationMinutes,
                            durationSeconds
                        )
                    } else {
                        // Under an hour durationHours is 0, so leaving it out loses nothing.
                        String.format(Locale.getDefault(), "%02d:%02d", durationMinutes, durationSeconds)
                    }

                    updateDuration(formatted)
                }
        }
    }

    override fun onPlaybackSpeedChanged(playbackSpeed: Float) {
        // Appends "x" to the Float's own text, so 1.5f shows "1.5x" and 1f shows "1.0x".
        updatePlaybackSpeed("${playbackSpeed}x")
    }

    override fun onLiveEdgeDeltaChanged(liveEdgeDelta: Long) {
        // Shown as raw milliseconds; the row adds the "ms" suffix.
        updateLiveEdgeDelta(liveEdgeDelta.toString())
    }

    override fun onMinVideoQualityChanged(minVideoBitrate: Int?) {
        // A null value falls back to "-", which gives "Video Min Quality Cap: - Bps".
        updateMinVideoBitrate(minVideoBitrate?.readableString() ?: "-")
    }

    override fun onMaxVideoQualityChanged(maxVideoBitrate: Int?, maxBitrateCap: Int?) {
        // The "x of y" form needs both values; if either is null, row 11 is reset to its
        // placeholder and row 12 keeps what it last held.
        if (maxVideoBitrate != null && maxBitrateCap != null) {
            updateMaxVideoBitrate(maxVideoBitrate, maxBitrateCap)
        } else {
            initMaxVideoBitrate()
        }
    }

    private fun updateResolution(resolution: String) {
        entries[RESOLUTION_ENTRY] = "Resolution: $resolution"
    }

    private fun updateFrameRate(frameRate: String) {
        entries[FRAME_RATE_ENTRY] = "Frame Rate: $frameRate"
    }

    private fun updateFramesDropped(framesDropped: String) {
        entries[FRAMES_DROPPED_ENTRY] = "Frames Dropped: $framesDropped"
    }

    private fun updateDuration(duration: String) {
        entries[DURATION_ENTRY] = "Duration: $duration"
    }

    private fun updatePlaybackSpeed(speed: String) {
        entries[PLAYBACK_SPEED_ENTRY] = "Playback speed: $speed"
    }

    private fun updateLiveEdgeDelta(liveEdgeDelta: String) {
        entries[LIVE_EDGE_DELTA] = "Live edge delta: ${liveEdgeDelta}ms"
    }

    private fun updateMinVideoBitrate(minVideoBitrate: String) {
        entries[VIDEO_MIN_QUALITY_ENTRY_DELTA] = "Video Min Quality Cap: $minVideoBitrate Bps"
    }

    private fun updateMaxVideoBitrate(maxVideoBitrate: Int, maxVideoBitrateCap: Int) {
        // Splits the label and the value over rows 11 and 12; 2500000 and 8000000 give "2_500_000
        // of 8_000_000 Bps" on row 12.
        entries[VIDEO_MAX_QUALITY_LABEL_DELTA] = "Video Max Quality Cap:"
        entries[VIDEO_MAX_QUALITY_ENTRY_DELTA] =
            "${maxVideoBitrate.readableString()} of ${maxVideoBitrateCap.readableString()} Bps"
    }

    private fun initMaxVideoBitrate() {
        // Puts the label and the placeholder together on row 11, unlike the two-row form that
        // updateMaxVideoBitrate writes.
        entries[VIDEO_MAX_QUALITY_LABEL_DELTA] = "Video Max Quality Cap: - Bps"
    }

    /**
     * Groups digits in threes with '_' as the separator, so 1234567 becomes "1_234_567" and 999
     * stays "999"; a new formatter is built on every call.
     */
    private fun Int.readableString(): String = this.let {
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.UK).apply {
            groupingSeparator = '_'
        }

        DecimalFormat("#,###", decimalFormatSymbols).apply {
            groupingSize = DECIMAL_FORMAT_GROUP_SIZE
            isGroupingUsed = true
        }.format(it)
    }

    private companion object {
        private const val DECIMAL_FORMAT_GROUP_SIZE = 3

        /**
         * Indices into entries; this class writes no row below 4.
         */
        const val RESOLUTION_ENTRY = 4
        const val FRAME_RATE_ENTRY = 5
        const val FRAMES_DROPPED_ENTRY = 6
        const val DURATION_ENTRY = 7
        const val PLAYBACK_SPEED_ENTRY = 8
        const val LIVE_EDGE_DELTA = 9
        const val VIDEO_MIN_QUALITY_ENTRY_DELTA = 10
        const val VIDEO_MAX_QUALITY_LABEL_DELTA = 11
        const val VIDEO_MAX_QUALITY_ENTRY_DELTA = 12
        const val LAST_ENTRY = 13
    }
}
