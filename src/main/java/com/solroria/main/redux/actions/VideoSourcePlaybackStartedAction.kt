/*
 * Redux action that carries the video source whose playback started.
 */
package com.solroria.main.redux.actions

import com.solroria.common.models.leap.videosources.VideoSource
import org.rekotlin.Action

class VideoSourcePlaybackStartedAction(val videoSource: VideoSource) : Action
