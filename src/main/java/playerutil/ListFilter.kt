package playerutil

/**
 * Returns the elements that [predicate] matches, or null when none does, so a caller can keep
 * its list unchanged on no match.
 */
fun <T> List<T>.filterBy(predicate: (T) -> Boolean): List<T>? =
    filter(predicate).takeIf { it.isNotEmpty() }
