/*
 * Pairs an item list with a playing index that defaults to -1, which navigation treats as no
 * current item.
 */
package app.vod

data class VodItems(
    val playingIndex: Int = -1,
    val items: List<VodItem>) {

    companion object
}
