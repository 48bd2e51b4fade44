/*
 * Builds media URLs by joining the configured base URL, the media hash, a slash and the quality's
 * file name.
 */
package media.urls

import remote.UrlConfig

class MediaUrls {

    companion object {

        fun imageUrl(hash: String, imageQuality: ImageQuality): String {
            // The hash follows the base URL directly, with no separator added.
            return UrlConfig.baseUrl() + hash + "/" + imageQuality.quality
        }

        fun videoUrl(hash: String, videoQuality: VideoQuality): String {
            return UrlConfig.baseUrl() + hash + "/" + videoQuality.quality
        }
    }

}
