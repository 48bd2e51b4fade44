package app.constraint

/**
 * Maps an index to the provided mapper's result for the item at that index.
 */
class ListItemMapper2(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? by {
    /**
     * Throws IndexOutOfBoundsException when the index falls outside the items list.
     */
    mapper(items[it])
}
