package com.solroria.adinsertion.exoplayer.lang

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.models.MediaOption
import com.solroria.adinsertion.models.MediaType

/**
 * Maps the track selector's current audio and text tracks to MediaOption values, reports selection
 * changes to the callback listener, and applies language selections.
 */
class CaptionAudioUtils(
        private val trackSelector: DefaultTrackSelector,
        private val callbackListener: PlayerCallbackListener
) {

    /**
     * Reports each usable track. Audio is reported only when the track is selected, but captions
     * are reported once, with the selected caption track or null when none is selected.
     */
    fun checkForSelectedTracks(trackSelections: TrackSelectionArray) {

        var captionTrackSeen = false
        var selectedCaption: MediaOption? = null

        val mappedTrackInfo = trackSelector.currentMappedTrackInfo

        // If we have tracks
        if (mappedTrackInfo != null) {
            // Get the number of renderers
            val rendererCount = mappedTrackInfo.rendererCount
            // Get all selected track information from the forloop
            for (rendererIndex in 0 until rendererCount) {

                // Get the trackGroups array for the renderer
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                // Get the track information from the renderer
                val trackSelection = trackSelections.get(rendererIndex)

                // Iterate through the trackGroups array
                for (grpIndex in 0 until trackGroups.length) {

                    // Get TrackGroup Object
                    val trackGrpObj = trackGroups.get(grpIndex)

                    // Get the actual Format object for the trackGroupObject
                    for (trackObjIndex in 0 until trackGrpObj.length) {
                        // Get the Format Object
                        val trackObject = trackGrpObj.getFormat(trackObjIndex)

                        // Only process valid objects
                        // checking sampleMimeType not null let's us know if it is a usable track
                        if (trackObject.sampleMimeType != null) {

                            // Determine language and title
                            val language = trackObject.language ?: "unknown_language_$rendererIndex"
                            // The fallback language and title depend only on the renderer index,
                            // so unlabelled tracks from the same renderer share these values.
                            val title = trackObject.label ?: "unknown_title_$rendererIndex"

                            // Get the renderer type
                            val rendererType = mappedTrackInfo.getRendererType(rendererIndex)

                            // A track counts as selected only if this renderer's selection uses
                            // this group and includes this track index.
                            val selected = if (trackSelection?.trackGroup == trackGrpObj) {
                                if (trackSelection == null || trackSelection.indexOf(trackObjIndex) != -1) {

                                    // Other renderer types never produce a MediaOption, so
                                    // selected stays null for them.
                                    when (rendererType) {
                                        C.TRACK_TYPE_TEXT -> MediaOption(MediaType.CLOSED_CAPTION, language, title)
                                        C.TRACK_TYPE_AUDIO -> MediaOption(MediaType.AUDIO, language, title)
                                        else -> null
                                    }
                                } else null
                            } else {
                                // When there is no selection or it uses another group, selected is
                                // null. A caption track then reports null.
                                null
                            }

                            // determine track type
                            val trackType = when (rendererType) {
                                // This mirrors the mapping used for selected, so trackType and
                                // selected.type always agree.
                                C.TRACK_TYPE_TEXT -> MediaType.CLOSED_CAPTION
                                C.TRACK_TYPE_AUDIO -> MediaType.AUDIO
                                else -> null
                            }

                            // process by track type
                            when (trackType) {
                                // Audio is reported only for a selected track, so an unselected
                                // audio track sends no callback.
                                MediaType.AUDIO -> {
                                    // Language change complete
                                    if (selected != null) this.callbackListener.audioLanguageChange(selected)
                                }

                                // Caption tracks are gathered here and reported once after all
                                // tracks are visited.
                                MediaType.CLOSED_CAPTION -> {
                                    captionTrackSeen = true
                                    if (selected != null) selectedCaption = selected
                                }

                                else -> Unit
                            }
                        }
                    }
                }
            }
            // Language change complete
            if (captionTrackSeen) this.callbackListener.closedCaptionLanguageChange(selectedCaption)
        }
    }


    /**
     * Returns every audio and text track of every group, unselected ones included, with no
     * duplicate removal. The list is empty when no track info is mapped yet.
     */
    fun availableAudioAndClosedCaptions(): List<MediaOption> {
        val trackOptions = mutableListOf<MediaOption>()

        // Get track information
        val mappedTrackInfo = this.trackSelector.currentMappedTrackInfo

        // If we have tracks
        if (mappedTrackInfo != null) {
            // Get the number of renderers
            val rendererCount = mappedTrackInfo.rendererCount
            // Get all track information from the forloop
            for (rendererIndex in 0 until rendererCount) {

                // Get the renderer type
                val rendererType = mappedTrackInfo.getRendererType(rendererIndex)

                // Get the trackGroups array for the renderer
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)

                // If the rendererType is not TEXT or AUDIO carry on (we only look at text - closed caption or audio)
                if (rendererType != C.TRACK_TYPE_TEXT && rendererType != C.TRACK_TYPE_AUDIO) {
                    // Video and other renderers are skipped before their groups are walked.
                    continue
                }

                // Iterate through the trackGroups array
                for (grpIndex in 0 until trackGroups.length) {

                    // Get TrackGroup Object
                    val trackGrpObj = trackGroups.get(grpIndex)

                    // Get the actual Format object for the trackGroupObject
                    for (trackObjIndex in 0 until trackGrpObj.length) {
                        // Get the Format Object
                        val trackObject = trackGrpObj.getFormat(trackObjIndex)

                        // Determine language and title
                        val language = trackObject.language ?: "unknown_language_$rendererIndex"
                        val title = trackObject.label ?: "unknown_title_$rendererIndex"

                        // determine track type
                        val trackType = when (rendererType) {
                            C.TRACK_TYPE_TEXT -> MediaOption(MediaType.CLOSED_CAPTION, language, title)
                            C.TRACK_TYPE_AUDIO -> MediaOption(MediaType.AUDIO, language, title)
                            else -> null
                        }

                        // If it is a track type store it
                        if (trackType != null) trackOptions.add(trackType)
                    }
                }

            }
        }

        // A new list is built on each call.
        return trackOptions
    }

    /**
     * Acts on every renderer of the requested kind. When disable is false, a renderer is enabled
     * if any of its tracks matches mediaOption.language, and an override selects the matching
     * track.
     */
    fun selectTrackFrom(mediaOption: MediaOption, isAudio: Boolean, disable: Boolean) {

        // Get track information
        val mappedTrackInfo = this.trackSelector.currentMappedTrackInfo

        // If we have tracks
        if (mappedTrackInfo != null) {
            // Get the number of renderers
            val rendererCount = mappedTrackInfo.rendererCount
            // Get all track information from the forloop
            for (rendererIndex in 0 until rendererCount) {

                // Get the renderer type
                val rendererType = mappedTrackInfo.getRendererType(rendererIndex)

                // If the rendererType is not desired
                if (!(rendererType == C.TRACK_TYPE_AUDIO && isAudio || rendererType == C.TRACK_TYPE_TEXT && !isAudio)) {
                    // The audio flag chooses between audio renderers and text renderers; any other
                    // renderer type is never touched.
                    continue
                }

                // Get the trackGroups array for the renderer
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)

                // Iterate through the trackGroups array
                val trackGrps = trackGroups.length
                if (trackGrps > 0) {

                    for (grpIndex in 0 until trackGrps) {
                        // Get TrackGroup Object
                        val trackGrpObj = trackGroups.get(grpIndex)

                        // Get the actual Format object for the trackGroupObject
                        val trackCount = trackGrpObj.length
                        // Parameters are rebuilt once for each matching track, not once per
                        // renderer.
                        for (trackObjIndex in 0 until trackCount) {

                            // Enable the user selected language
                            // Disable the renderer when disabling is requested
                            if (!disable && trackGrpObj.getFormat(trackObjIndex).language == mediaOption.language) {
                                // A match re-enables the renderer and selects the matching track.
                                this.trackSelector.setParameters(
                                        trackSelector.buildUponParameters()
                                                .setRendererDisabled(rendererIndex, false)
                                                .setSelectionOverride(
                                                        rendererIndex,
                                                        trackGroups,
                                                        DefaultTrackSelector.SelectionOverride(grpIndex, trackObjIndex)
                                                )
                                )
                            } else if (disable) {
                                // clearSelectionOverrides drops the overrides for all renderers,
                                // not only this one.
                                this.trackSelector.setParameters(
                                        trackSelector.buildUponParameters()
                                                .setRendererDisabled(rendererIndex, true)
                                                .clearSelectionOverrides()
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
