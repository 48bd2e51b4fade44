/*
 * One tab: a stable id, its label and a mutable selection flag.
 */
package app.elvenor

data class GcsTabItem(
    val id: Long,
    val title: String,
    var selected: Boolean,
)
