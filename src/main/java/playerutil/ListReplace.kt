package playerutil

/**
 * Returns a copy of the list with each element that [predicate] matches replaced by [replacement];
 * the list is unchanged when nothing matches.
 */
fun <T> List<T>.replaceMatching(replacement: T, predicate: (T) -> Boolean): List<T> =
    map { if (predicate(it)) replacement else it }
