package com.solroria.main.redux.actions

import com.solroria.common.models.leap.videosources.VideoSource
import org.rekotlin.Action

/**
 * Sets the video source for downstream middleware.
 *
 * @property videoSource ([VideoSource] object)
 */
class AuthAppliedToVideoSourceEvent(val videoSource: VideoSource) : Action
