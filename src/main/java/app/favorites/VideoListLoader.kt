/*
 * Contract for loading a content item's videos asynchronously; success delivers a non-null list
 * and failure a non-null Throwable.
 */
package app.favorites

import com.cylara.logic.model.Video

interface VideoListLoader {

    fun loadVideos(contentId: String, callback: Callback)

    interface Callback {

        fun onSuccess(videos: List<Video>)

        fun onError(throwable: Throwable)

    }
}
