package events

import com.cylara.logic.model.Video

/**
 * Posted on the event bus when the player moves to another video.
 */
data class VideoChangedEvent(val video: Video?)
