/*
 * Shared base for per-track panels: it owns four rows (id, codec, secure flag, bitrate) and
 * updates them from player events whose type matches getTrackType. Subclasses add rows after index
 * 3 and size the array through maxEntries, which must be at least MAX_ENTRIES for these writes to
 * fit.
 */
package com.sky.core.player.sdk.debug.view

import android.content.Context
import android.util.AttributeSet

internal abstract class TrackInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : InfoView(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val ID_ENTRY = 0
        const val CODEC_ENTRY = 1
        const val SECURE_ENTRY = 2
        const val BITRATE_ENTRY = 3
        const val MAX_ENTRIES = 4

        const val NO_VALUE = "-"
        const val NO = "NO"
        const val YES = "YES"
    }

    init {
        isSaveEnabled = true
    }

    /**
     * Compared with the type field of incoming events; only matching events change this panel.
     */
    abstract fun getTrackType(): Int

    abstract fun maxEntries(): Int

    override fun entries() = maxEntries()

    private fun updateId(text: String) {
        entries[ID_ENTRY] = "Id: $text"
    }

    private fun updateCodec(text: String) {
        entries[CODEC_ENTRY] = "Codec: $text"
    }

    private fun updateSecure(text: String) {
        entries[SECURE_ENTRY] = "Secure: $text"
    }

    private fun updateBitrate(text: String) {
        entries[BITRATE_ENTRY] = "Bitrate: $text"
    }

    /**
     * Only fills text; redrawing is left to the caller, such as onFinishInflate or a subclass.
     */
    override fun initialize() {
        updateId(NO_VALUE)
        updateCodec(NO_VALUE)
        updateSecure(NO_VALUE)
        updateBitrate(NO_VALUE)
    }

    /**
     * Runs the slot updates first, then lays out once.
     */
    protected fun updateAndRedraw(fn: () -> Unit) {
        fn()
        redraw()
    }

    override fun onTrackSelectionChanged(
        trackType: Int,
        trackId: String?,
        trackCodec: String?,
        isTrackSecure: Boolean,
        trackInfo: Map<String, Any>
    ) {
        // A null id or codec shows NO_VALUE rather than the text "null".
        if (trackType == getTrackType()) {
            updateId(trackId ?: NO_VALUE)
            updateCodec(trackCodec ?: NO_VALUE)
            updateSecure(if(isTrackSecure) YES else NO)
            redraw()
        }
    }

    override fun onTrackBitrateChanged(trackBitrate: Int, trackSelection: Int) {
        // trackSelection is compared as a track type, so with getTrackType returning 1 only
        // bitrate events with selection 1 update this row.
        if (trackSelection == getTrackType()) {
            updateAndRedraw {
                updateBitrate(trackBitrate.toString())
            }
        }
    }
}
