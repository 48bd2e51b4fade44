/*
 * Holds an immutable width and height; ordering compares area only, so 2x3 and 3x2 compare as 0
 * while equals and hashCode still tell them apart.
 */
package geometry

class Size(val width: Int, val height: Int): Comparable<Size> {
    /**
     * Zero by zero gives 1, any other zero height gives 0, and 4x2 gives 2.0.
     */
    val aspectRatio: Float = if (width == 0 && height == 0) 1f else if (height == 0) 0f else width.toFloat() / height
    private val area = width * height

    override fun compareTo(other: Size): Int = area.compareTo(other.area)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "Rectangle(width=$width, height=$height)"
    }
}
