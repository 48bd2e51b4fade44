package playerutil

/**
 * A source of a string that may change between reads.
 */
interface StringSource {
    fun value(): String
}
