package text

/**
 * Text helpers for names shown to the user.
 */
object StringUtils {

    /**
     * A name as shown in a list: surrounding blanks dropped, inner runs of blanks made one space,
     * first letter upper case ("  english  sdh" gives "English sdh").
     */
    fun normalize(value: String): String =
        value.trim().replace(Regex("\\s+"), " ").replaceFirstChar { it.uppercaseChar() }

    /** True when the value has a character other than blanks; null and blank values have none. */
    @JvmStatic
    fun hasText(value: String?): Boolean = !value.isNullOrBlank()
}
