/*
 * Holds the last accepted video source and decides what a newly authorized one needs. It does
 * nothing when the new source matches the held one. It loads the new source's URL when none was
 * held, and calls the restart callback when one was. The caller supplies both actions, and the
 * held source is replaced after either one runs.
 */
package com.solroria.main.player

import com.solroria.common.models.leap.videosources.VideoSource

class VideoSourceHandler {

    var videoSource: VideoSource? = null

    fun handleAuthAppliedVideoSource(newStateVideoSource: VideoSource,
                                     restartPlayerAction: () -> Unit,
                                     onVideoSourceToLoad: (String) -> Unit
    ) {

        if (this.videoSource == newStateVideoSource) {
            return
        }

        val primaryMcdnEqual = newStateVideoSource.arePrimaryCdnSourcesEqual(this.videoSource)
        val restEqual = newStateVideoSource.allEqualExceptCdnSources(this.videoSource)

        // Skipping needs both checks to pass, so a difference in either the primary CDN sources or
        // the other fields leads to a load or a restart.
        if (primaryMcdnEqual && restEqual) {
            return
        }

        // video source has changed and is not null...

        if (this.videoSource != null) {
            restartPlayerAction()
        } else {
            // A first source with no URL loads nothing but is still stored, so the next different
            // source goes through a restart.
            newStateVideoSource.sourceUrl?.also(onVideoSourceToLoad)
        }

        this.videoSource = newStateVideoSource

    }
}
