/*
 * Device panel with four rows: real screen size and density, the current surface size, DRM
 * provider and level, and HDCP levels. Player callbacks rewrite the rows and redraw after each
 * one; the screen row is computed on initialize and again on refresh.
 */
package com.sky.core.player.sdk.debug.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics

import playerutil.ComponentReader

internal class DeviceInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : InfoView(context, attrs, defStyleAttr, defStyleRes) {

    private companion object {
        private const val NO_DATA = "-"
        private const val DISPLAY_RESOLUTION_ENTRY = 0
        private const val SURFACE_ENTRY = 1
        private const val DRM_ENTRY = 2
        private const val HDCP_ENTRY = 3
        const val MAX_ENTRIES = 4
    }

    override fun title() = "DEVICE"

    /**
     * Only recomputes the screen row and does not redraw; the restore path in InfoView redraws
     * right after calling it.
     */
    override fun refresh() {
        computeScreenResolution()
    }

    private fun computeScreenResolution() {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        val activity = context as Activity
        val metrics = DisplayMetrics()
        // getRealMetrics reports the full display size, which can be larger than the app window.
        ComponentReader.getDisplay(activity).getRealMetrics(metrics)
        val resolution = "${metrics.widthPixels}x${metrics.heightPixels} (${metrics.densityDpi}dpi)"
        entries[DISPLAY_RESOLUTION_ENTRY] = "Screen: $resolution"
    }

    private fun updateSurfaceSize(text: String) {
        entries[SURFACE_ENTRY] = "Surface: $text"
        redraw()
    }

    override fun entries() = MAX_ENTRIES

    /**
     * Runs after onFinishInflate has sized entries to MAX_ENTRIES; updateSurfaceSize and
     * onNoDrmInfoAvailable each redraw, and onFinishInflate redraws once more afterwards.
     */
    override fun initialize() {
        computeScreenResolution()
        updateSurfaceSize(NO_DATA)
        onNoDrmInfoAvailable(false)
    }

    /**
     * true gives the "Unknown" wording and false the "No" wording; initialize seeds the rows with
     * false.
     */
    override fun onNoDrmInfoAvailable(isClearContentData: Boolean) {
        if (isClearContentData) {
            entries[DRM_ENTRY] = "DRM Unknown"
            entries[HDCP_ENTRY] = "HDCP Unknown"
        } else {
            entries[DRM_ENTRY] = "No DRM"
            entries[HDCP_ENTRY] = "No HDCP"
        }
        redraw()
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        updateSurfaceSize("${width}x${height}")
    }

    override fun onDrmInfoChanged(
        provider: String, drmLevel: String, currentHdcpLevel: String, maxHdcpLevel: String
    ) {
        entries[DRM_ENTRY] = "$provider ($drmLevel)"
        // The maximum HDCP level comes first with the current one in brackets, e.g. "2.2 (1.4)".
        entries[HDCP_ENTRY] = "$maxHdcpLevel ($currentHdcpLevel)"
        redraw()
    }
}
