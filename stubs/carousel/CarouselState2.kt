// Stand-in for the video preview SDK's response model (the SDK is not served by any registry; the app
// names its response `CarouselState2`): one preview the preview service answered.
package carousel

/**
 * One preview the preview service answered for a request: [id] is the asset id the preview is
 * looked up by, [url] the request url it answers, [videoUrl] the preview clip to play and [data]
 * what the service found for it (empty when it had nothing; such answers are not cached).
 */
data class CarouselState2(
    val id: String,
    val url: String,
    val videoUrl: String,
    val data: List<String> = emptyList(),
)
