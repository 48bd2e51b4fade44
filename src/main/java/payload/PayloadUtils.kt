package payload

/**
 * Text forms of deep link payloads for the developer screens.
 */
object PayloadUtils {
    /**
     * The payload as text to show: JSON's escaped slashes put back, and an empty or absent object
     * ("{}", "null") as an empty string. A null payload gives null.
     */
    @JvmStatic
    fun sanitize(payload: String?): String? {
        val text = payload?.trim() ?: return null
        if (text == "{}" || text == "null") {
            return ""
        }
        return text.replace("\\/", "/")
    }
}
