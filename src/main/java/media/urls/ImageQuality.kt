/*
 * Maps each image quality level to the file name that MediaUrls appends after the media hash and a
 * slash to build an image URL.
 */
package media.urls

enum class ImageQuality(val quality: String) {
    IMAGE_PRO69_HIGH_QUALITY("pro69high.viwindow0.jpg"),
    IMAGE_PRO69_MID_QUALITY("pro69.viwindow0.jpg"),
    IMAGE_PRO69_GALLERY_QUALITY("gallery.pro69.viwindow0.jpg"),
    IMAGE_PRO23_HIGH_QUALITY("pro23high.viwindow0.jpg"),
    IMAGE_PRO23_MID_QUALITY("pro23.viwindow0.jpg"),
    IMAGE_PRO23_GALLERY_QUALITY("gallery.pro23.viwindow0.jpg"),
    IMAGE_SHORT_QUALITY("short.viwindow0.jpg"),
    IMAGE_SHORT_GALLERY_QUALITY("gallery.short.viwindow0.jpg");

    companion object {
    }
}
