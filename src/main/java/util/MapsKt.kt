package util

/**
 * Puts the [value] into the map under the given [key] if the [value] is not null, otherwise does nothing.
 *
 * @param key the key to store the value under.
 * @param value the value to store if it is not null.
 */
inline fun <K, V> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
    // A null value leaves any existing entry under the key unchanged rather than removing it.
    value?.let {
        put(key, it)
    }
}
