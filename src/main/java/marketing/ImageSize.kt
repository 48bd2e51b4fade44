package marketing

/**
 * Wrapper for image size
 */
data class ImageSize(val width: Int, val height: Int, val ratio: Float)
