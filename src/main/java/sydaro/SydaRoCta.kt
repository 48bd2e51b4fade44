/*
 * Declares a call-to-action as a text label and an integer color.
 */
package sydaro

interface SydaRoCta {
    val text: String
    val color: Int
}
