package strings

/**
 * Null-safe text checks: two null values are equal, a null and a non-null value are not.
 */
object StringUtils {

    @JvmStatic
    @JvmOverloads
    fun equals(first: String?, second: String?, ignoreCase: Boolean = false): Boolean =
        first.equals(second, ignoreCase)

    @JvmStatic
    @JvmOverloads
    fun equalsIgnoreCase(first: String?, second: String?, ignoreCase: Boolean = true): Boolean =
        first.equals(second, ignoreCase)

    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
