/*
 * Picks the neighbouring item of a playable's list as an index and item pair, or null when the
 * list is empty. Both searches wrap around the ends. A playingIndex of -1 makes them start from
 * the first or the last item. For example, with 3 items and playingIndex 2, the next item wraps to
 * index 0.
 */
package app.vod

/**
 * Loop playables step forward through the items, all others step backward.
 */
fun Playable.getNextItem(): Pair<Int, VodItem>? =
    if (items.isEmpty()) {
        null
    } else {
        if (this is LoopPlayable) findNextItem()
        else findPreviousItem()
    }

/**
 * The empty check here keeps lastIndex at 0 or more for both searches below.
 */
fun Playable.getPreviousItem(): Pair<Int, VodItem>? =
    if (items.isEmpty()) {
        null
    } else {
        if (this is LoopPlayable) findPreviousItem()
        else findNextItem()
    }

/**
 * From index 2 of 3 items, 3 passes lastIndex 2, so the result is index 0.
 */
private fun Playable.findNextItem(): Pair<Int, VodItem>? =
    if (playingIndex == -1) {
        items.firstOrNull()?.let { Pair(0, it) }
    } else {
        (playingIndex +1)
            .let { if (it <= items.lastIndex) it else 0 } // loop back to 0
            .let { Pair(it, items[it]) }
    }

/**
 * From index 0, the step gives -1, which wraps to lastIndex, for example 2 with 3 items.
 */
private fun Playable.findPreviousItem(): Pair<Int, VodItem>? =
    if (playingIndex == -1) {
        items.lastOrNull()?.let { Pair(items.lastIndex, it) }
    } else {
        (playingIndex -1)
            .let { if (it >=0) it else items.lastIndex } // loop back to last index
            .let { Pair(it, items[it]) }
    }
