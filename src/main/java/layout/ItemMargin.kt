/*
 * Pairs a Dimension position with the Margin applied at it.
 */
package layout

data class ItemMargin(val position: Dimension, val margin: Margin)
