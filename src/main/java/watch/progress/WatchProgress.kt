/*
 * Holds one title's watch progress and derives the fraction of it viewed.
 */
package watch.progress

data class WatchProgress(
    val guid: String,
    val v4ID: String,
    val watchId: String,
    val title: String,
    val progress: Int,
    val duration: Int,
    val isClip: Boolean,
    val isLive: Boolean,
    val isSportVOD: Boolean,
) {

    /**
     * Computed once at construction. For example, progress 30 and duration 120 give 0.25, while a
     * duration of 0 gives 0 instead of dividing by zero.
     */
    val percentViewed = when {
        duration > 0 -> progress.toFloat() / duration
        else -> 0f
    }
}
