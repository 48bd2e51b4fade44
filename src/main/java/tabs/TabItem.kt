/*
 * Holds one tab's id, title and mutable selection flag, with equality and hashing over all three
 * fields.
 */
package tabs

class TabItem(
    val id: Long = -1L,
    val title: String = "",
    var selected: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * Because selected is a var and is part of the hash, changing it alters the hash of an item
     * already stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "LsgTabItem(id=$id, title=$title, selected=$selected)"
    }
}
