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

    /**
     * A name as analytics takes it: each run of characters other than letters and digits becomes
     * one underscore, none at either end ("my profile" gives "my_profile").
     */
    @JvmStatic
    fun sanitize(text: String): String = text.replace(Regex("[^A-Za-z0-9]+"), "_").trim('_')
}
