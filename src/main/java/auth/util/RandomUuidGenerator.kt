package auth.util

import java.security.SecureRandom

/**
 * Random lowercase hex text, used to build UUID-shaped device ids group by group.
 */
object RandomUuidGenerator {
    private const val HEX = "0123456789abcdef"
    private val random = SecureRandom()

    fun randomString(length: Int): String {
        val sb = StringBuilder(length)
        repeat(length) { sb.append(HEX[random.nextInt(HEX.length)]) }
        return sb.toString()
    }
}
