/*
 * Builds lists of the video, audio and caption tracks that the given DefaultTrackSelector has
 * mapped, and switches or disables tracks by rewriting the selector's parameters. The constructor
 * runs initTracks once. It walks renderers, then groups, then tracks, wraps each one in a
 * PlayerTrack and files it by type through addTrackToType. Nothing refills the lists afterwards.
 * changeTrack and disableCc read the selector's current mapping and parameters on each call, build
 * new parameters and hand them back with setParameters. The renderer, group and track indices
 * stored in a PlayerTrack tie a listed track to the override later applied.
 */
package com.cylara.cpc.player.helper

import android.content.res.Resources
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO
import com.google.android.exoplayer2.C.TRACK_TYPE_TEXT
import com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.android.exoplayer2.ui.TrackNameProvider
import app.logging.Log2

class PlayerGalteLix(
    private val trackSelector: DefaultTrackSelector,
    resources: Resources,
    private val ignoreUnknownTracks: Boolean = true
) {

    internal companion object {
        private const val TAG = "PlayerGalteLix"
    }

    /**
     * Gives the display name built from each track's format; initTracks compares that name against
     * the skip names.
     */
    private val trackNameProvider: TrackNameProvider = DefaultTrackNameProvider(resources)
    private val supportedTrackTypes = arrayOf(
        TRACK_TYPE_AUDIO,
        TRACK_TYPE_VIDEO,
        TRACK_TYPE_TEXT
    )
    /**
     * Each backing list is filled only during construction and is exposed through a read-only List
     * property typed over the same list.
     */
    private val _videoTracks = mutableListOf<PlayerTrack>()
    val videoTracks: List<PlayerTrack>
        get() = _videoTracks

    private val _audioTracks = mutableListOf<PlayerTrack>()
    val audioTracks: List<PlayerTrack>
        get() = _audioTracks

    private val _ccTracks = mutableListOf<PlayerTrack>()
    val ccTracks: List<PlayerTrack>
        get() = _ccTracks

    /**
     * This is read from the selector on every access, so changeTrack and disableCc use the mapping
     * current at call time rather than the one seen at construction.
     */
    private val currentMappedTrackInfo: MappingTrackSelector.MappedTrackInfo?
        get() = trackSelector.currentMappedTrackInfo

    private val currentParameters: DefaultTrackSelector.Parameters?
        get() = trackSelector.parameters

    init {
        initTracks()
    }

    /**
     * Tracks of any type other than the three listed fall through to Unit and are dropped without
     * a log.
     */
    private fun addTrackToType(track: PlayerTrack) {
        Log2.v(TAG, "[addTrackToType] #track; track: %s", track)
        when (track.trackType) {
            TRACK_TYPE_VIDEO -> _videoTracks.add(track)
            TRACK_TYPE_AUDIO -> _audioTracks.add(track)
            TRACK_TYPE_TEXT -> _ccTracks.add(track)
            else -> Unit
        }
    }

    /**
     * If the selector has no mapping yet, this returns with all three lists empty, and because
     * only init calls it, they stay empty for the instance's lifetime.
     */
    private fun initTracks() {
        val mappedTrackInfo = currentMappedTrackInfo
        if (mappedTrackInfo == null) {
            Log2.w(TAG, "[initTracks] #track; mappedTrackInfo is null")
            return
        }
        Log2.v(TAG, "[initTracks] #track; no args")
        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            if (!isSupportedTrackType(mappedTrackInfo.getRendererType(rendererIndex))) {
                continue
            }
            val groupCount = mappedTrackInfo.getTrackGroups(rendererIndex).length
            if (groupCount <= 0) {
                continue
            }
            for (groupIndex in 0 until groupCount) {
                val trackGroup = mappedTrackInfo.getTrackGroups(rendererIndex)[groupIndex]
                val trackCount = trackGroup.length
                if (trackCount <= 0) {
                    continue
                }
                for (trackIndex in 0 until trackCount) {
                    val format = trackGroup.getFormat(trackIndex)
                    // The type comes from the renderer, not the format. A track whose support is
                    // anything other than FORMAT_HANDLED is still listed, with isSupported false.
                    // For example, an audio renderer at index 1 with two one-track groups yields
                    // tracks (1,0,0) and (1,1,0).
                    val track = PlayerTrack(
                        rendererIndex = rendererIndex,
                        groupIndex = groupIndex,
                        trackIndex = trackIndex,
                        trackType = mappedTrackInfo.getRendererType(rendererIndex),
                        trackName = trackNameProvider.getTrackName(format),
                        trackLanguage = format.language.orEmpty(),
                        isSupported = mappedTrackInfo
                            .getTrackSupport(rendererIndex, groupIndex, trackIndex) ==
                            C.FORMAT_HANDLED
                    )
                    when {
                        !supportedTrackTypes.contains(track.trackType) -> {
                            Log2.i(
                                TAG,
                                "[initTracks] #track; skip track (unsupported trackType): %s",
                                track
                            )
                        }
                        // Tracks are matched by exact name, so a name that only contains "unknown"
                        // is kept.
                        ignoreUnknownTracks && track.trackName.equals("unknown", ignoreCase = true) -> {
                            Log2.i(
                                TAG,
                                "[initTracks] #track; skip track (unsupported trackName): %s",
                                track
                            )
                        }
                        ignoreUnknownTracks && track.trackName.equals("desconocido", ignoreCase = true) -> {
                            Log2.i(
                                TAG,
                                "[initTracks] #track; skip track (unsupported trackName): %s",
                                track
                            )
                        }
                        else -> addTrackToType(track)
                    }
                }
            }
        }
        Log2.i(TAG, "[initTracks] #track; completed")
    }

    fun changeTrack(playerTrack: PlayerTrack) {
        Log2.v(TAG, "[changeTrack] #track; playerTrack: %s", playerTrack)
        val trackGroups = currentMappedTrackInfo?.getTrackGroups(playerTrack.rendererIndex)
        // Overrides already set for this renderer are cleared first, and the renderer is
        // re-enabled, which undoes an earlier disableCc. Then only the chosen group and track are
        // forced. The builder is null when either the mapping or the parameters are missing.
        val builder = if (trackGroups == null) null else currentParameters?.buildUpon()
            ?.clearSelectionOverrides(playerTrack.rendererIndex)
            ?.setRendererDisabled(playerTrack.rendererIndex, false)
            ?.setSelectionOverride(
                playerTrack.rendererIndex,
                trackGroups,
                DefaultTrackSelector.SelectionOverride(
                    playerTrack.groupIndex,
                    playerTrack.trackIndex
                )
            )
        if (builder == null) {
            Log2.w(TAG, "[changeTrack] #track; builder is null")
            return
        }
        trackSelector.setParameters(builder)
    }

    fun disableCc() {
        // falls back to renderer index 2 when no caption track is known
        val ccRenderIndex = _ccTracks.firstOrNull()?.rendererIndex ?: 2
        Log2.v(TAG, "[disableCc] #track; ccRenderIndex: %s", ccRenderIndex)
        // Clearing overrides before disabling means a later changeTrack on the same renderer
        // starts without leftover overrides.
        val builder = currentParameters?.buildUpon()
            ?.clearSelectionOverrides(ccRenderIndex)
            ?.setRendererDisabled(ccRenderIndex, true)
        if (builder == null) {
            Log2.w(TAG, "[disableCc] #track; builder is null")
            return
        }
        trackSelector.setParameters(builder)
    }

    /**
     * This accepts the same three types as supportedTrackTypes and filters out whole renderers
     * before any of their groups are read.
     */
    private fun isSupportedTrackType(trackType: Int): Boolean =
        when (trackType) {
            TRACK_TYPE_AUDIO, TRACK_TYPE_VIDEO, TRACK_TYPE_TEXT -> true
            else -> false
        }
}
