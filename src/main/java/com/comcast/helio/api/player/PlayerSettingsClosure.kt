/*
 * Maps a Context to the library's default track selector parameters for that context, with nothing
 * changed.
 */
package com.comcast.helio.api.player

import android.content.Context
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/**
 * Default params.
 */
internal object PlayerSettingsClosure : (Context) -> DefaultTrackSelector.Parameters {
    /**
     * The operator modifier lets callers write PlayerSettingsClosure(context) to get these
     * defaults.
     */
    override operator fun invoke(context: Context): DefaultTrackSelector.Parameters =
        DefaultTrackSelector.Parameters.getDefaults(context)
}
