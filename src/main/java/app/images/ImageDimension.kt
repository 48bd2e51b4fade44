/*
 * Maps named image sizes to the pixel widths sent as the imwidth parameter, looked up by exact
 * width.
 */
package app.images

enum class ImageDimension(val width: Int) {

    VERY_SMALL(width = 240),
    SMALL(width = 360),
    SMALL_MEDIUM(width = 480),
    MEDIUM(width = 720),
    MEDIUM_LARGE(width = 1080),
    LARGE(width = 1440),
    EXTRA_LARGE(width = 2160),
    EIGHT_K(width = 2700);

    companion object {
        fun findByWidth(width: Int): ImageDimension {
            values().forEach { v ->
                if (v.width == width) return v
            }
            // Any width not listed, e.g. 800, yields MEDIUM.
            return MEDIUM
        }
    }
}
