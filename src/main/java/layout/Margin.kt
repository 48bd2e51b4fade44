/*
 * Four-sided margin values, each defaulting to zero when omitted.
 */
package layout

data class Margin(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
)
