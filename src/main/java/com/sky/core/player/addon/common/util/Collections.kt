package com.sky.core.player.addon.common.util

object Collections {
    /**
     * Runs action only on elements matching predicate, without building an intermediate list.
     */
    inline fun <T> Iterable<T>.filteredForEach(predicate: (T) -> Boolean, action: (T) -> Unit) {
        for (element in this) if (predicate(element)) action(element)
    }

    /**
     * Compares two [Collection]s and returns true if:
     *  - They are of the same size
     *  - [this] [Collection] contains all elements in the [to]
     *  - [to] contains all elements in this [Collection]
     */
    // For example [1,2,3,4] is the same as [4,1,3,2] but is not the same as [1,2,3]
    fun <T> Collection<T>.isSameAs(to: Collection<T>) = this.size == to.size && this.containsAll(to) && to.containsAll(this)
    /**
     * Same as the iterable overload, applied to each map entry.
     */
    inline fun <K, V> Map<K, V>.filteredForEach(predicate: (Map.Entry<K, V>) -> Boolean, action: (Map.Entry<K, V>) -> Unit) {
        for (element in this) if (predicate(element)) action(element)
    }
}
