package marketing

/**
 * Gradient color
 *
 * @property start start color
 * @property end end color
 */
data class GradientColor(val start: Int, val end: Int)
