/*
 * Chooses a video URL for a hash. It asks a remote availability check about the requested quality.
 * If the check reports the URL as unavailable, or fails, it reports the URL of a downgraded
 * quality instead, and that URL is not checked again. Only PRO23 levels have a lower fallback
 * (SHORT); every other quality downgrades to itself.
 */
package media.urls

import remote.AvailabilityChecker

class VideoUrlResolver {
    companion object {

        /**
         * finalUrl receives both the URL and the quality actually used. For example, an
         * unavailable VIDEO_PRO69_HIGH_QUALITY downgrades to itself, so its own URL is still
         * passed on.
         */
        fun resolveUrl(hash: String, quality: VideoQuality, finalUrl: (String, VideoQuality) -> Unit) {
            val fullUrl = MediaUrls.videoUrl(hash, quality)

            AvailabilityChecker.check(
                url = fullUrl,
                onSuccess = { isAvailable ->
                    if (isAvailable) {
                        finalUrl(fullUrl, quality)
                    } else {
                        val downgradeResolution = downgradeVideo(quality)
                        finalUrl(MediaUrls.videoUrl(hash, downgradeResolution), downgradeResolution)
                    }
                },
                onError = { _ ->
                    val downgradeResolution = downgradeVideo(quality) // Downgrade quality on error
                    finalUrl(MediaUrls.videoUrl(hash, downgradeResolution), downgradeResolution)
                }
            )
        }

        /**
         * Example: VIDEO_PRO23_MID_QUALITY becomes VIDEO_SHORT_QUALITY. The gallery level keeps
         * its gallery form, so VIDEO_PRO23_GALLERY_QUALITY becomes VIDEO_SHORT_GALLERY_QUALITY.
         */
        fun downgradeVideo(resolution: VideoQuality): VideoQuality {
            return when (resolution) {
                VideoQuality.VIDEO_PRO23_HIGH_QUALITY -> VideoQuality.VIDEO_SHORT_QUALITY
                VideoQuality.VIDEO_PRO23_MID_QUALITY -> VideoQuality.VIDEO_SHORT_QUALITY
                VideoQuality.VIDEO_PRO23_GALLERY_QUALITY -> VideoQuality.VIDEO_SHORT_GALLERY_QUALITY
                else -> resolution
            }
        }

        /**
         * Same mapping as downgradeVideo, applied to image qualities; resolveUrl does not call it.
         */
        fun downgradeImage(resolution: ImageQuality): ImageQuality {
            return when (resolution) {
                ImageQuality.IMAGE_PRO23_HIGH_QUALITY -> ImageQuality.IMAGE_SHORT_QUALITY
                ImageQuality.IMAGE_PRO23_MID_QUALITY -> ImageQuality.IMAGE_SHORT_QUALITY
                ImageQuality.IMAGE_PRO23_GALLERY_QUALITY -> ImageQuality.IMAGE_SHORT_GALLERY_QUALITY
                else -> resolution
            }
        }

        /**
         * True only for the three PRO23 levels, which are exactly the values downgradeVideo
         * changes.
         */
        fun isPro23Quality(resolution: VideoQuality): Boolean {
            return resolution == VideoQuality.VIDEO_PRO23_HIGH_QUALITY ||
                    resolution == VideoQuality.VIDEO_PRO23_MID_QUALITY ||
                    resolution == VideoQuality.VIDEO_PRO23_GALLERY_QUALITY
        }

    }
}
