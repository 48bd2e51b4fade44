package media.urls

/**
 * Each value holds the file name appended after the hash in a video URL.
 */
enum class VideoQuality(val quality: String) {
    VIDEO_PRO69_HIGH_QUALITY("pro69high.viwindow.mp4"),
    VIDEO_PRO69_MID_QUALITY("pro69.viwindow.mp4"),
    VIDEO_PRO69_GALLERY_QUALITY("gallery.pro69.viwindow.mp4"),
    VIDEO_PRO23_HIGH_QUALITY("pro23high.viwindow.mp4"),
    VIDEO_PRO23_MID_QUALITY("pro23.viwindow.mp4"),
    VIDEO_PRO23_GALLERY_QUALITY("gallery.pro23.viwindow.mp4"),
    /**
     * SHORT values are the fallback targets of downgradeVideo and are never downgraded further.
     */
    VIDEO_SHORT_QUALITY("short.viwindow.mp4"),
    VIDEO_SHORT_GALLERY_QUALITY("gallery.short.viwindow.mp4");

    companion object {
    }
}
