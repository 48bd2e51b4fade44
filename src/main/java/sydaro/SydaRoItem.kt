/*
 * Describes one carousel item: its images, gradient, lead content, description, call to action and
 * label, plus a tag and a position. Implementers supply their own equalsItem. The nested
 * GradientColor holds two color ints and compares by value, so two gradients with the same start
 * and end are equal and hash alike.
 */
package sydaro

import androidx.annotation.ColorInt

interface SydaRoItem {
    val tag: Any
    val position: Int
    val backgroundImageUrl: String
    val backgroundPreview: String
    val gradient: GradientColor
    val content: sydaro.LeadContent
    val description: String
    val cta: sydaro.SydaRoCta
    val backgroundImage: String
    val label: String

    /**
     * Implementers decide what counts as the same item; the extension helpers compare only a
     * subset of these fields.
     */
    fun equalsItem(other: Any?): Boolean

    class GradientColor(@param:ColorInt val start: Int, @param:ColorInt val end: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GradientColor) return false

            if (start != other.start) return false
            if (end != other.end) return false

            return true
        }

        override fun hashCode(): Int {
            var result = start
            result = 31 * result + end
            return result
        }

        override fun toString(): String {
            return "GradientColor(start=$start, end=$end)"
        }
    }
}
