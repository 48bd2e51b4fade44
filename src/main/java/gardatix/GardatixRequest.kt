package gardatix

import media.urls.ImageQuality
import media.urls.VideoQuality

/**
 * One preview asked of the preview service: the url (or video id) that identifies the asset, the
 * texts shown with it, and the video and image qualities wanted.
 */
data class GardatixRequest(
    val url: String,
    val title: String,
    val alt: String,
    val subtitle: String,
    val videoQuality: VideoQuality,
    val imageQuality: ImageQuality,
)
