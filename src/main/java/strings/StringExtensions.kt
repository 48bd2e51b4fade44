package strings

import java.security.MessageDigest

private val EMPTY_BYTES = ByteArray(size = 0)

// String extension function that converts an hex-string to a byte-array
fun String.hexToBytes(): ByteArray {
    var hex = this

    // Check for 0x prefix and if so remove it
    if (hex.startsWith("0x")) hex = hex.substring(2)

    // Throw an invalid hex-string exception if the hex-string is not a multiple of two in length
    if (hex.length % 2 != 0) throw IllegalArgumentException("Invalid hexadecimal String supplied.")

    val arraySize = hex.length / 2
    val byteArray = ByteArray(arraySize)

    var index = 0
    while (index < hex.length) {
        // Each pair forms one byte: "ff" gives 15 shl 4 plus 15, 255, stored as -1.
        byteArray[index / 2] = ((hexDigitValue(hex[index]) shl 4) + hexDigitValue(hex[index + 1])).toByte()
        index += 2
    }
    return byteArray
}

// Auxiliary function that converts a hex character to its corresponding byte value
private fun hexDigitValue(hex: Char): Int {
    // Character.digit accepts both cases and returns -1 for non-hex characters.
    val value = Character.digit(hex, 16)
    if (value == -1) throw IllegalArgumentException("Invalid Hexadecimal Character: $hex")
    return value
}

fun String.withTrailingSlash(): String {
    return if (this.endsWith("/")) {
        this
    } else {
        "$this/"
    }
}

// Returns an empty array if hashing fails
fun String.sha256(): ByteArray {
    return try {
        val digest = MessageDigest.getInstance("SHA-256")
        // Uses the platform default charset, so non-ASCII input may hash differently across
        // platforms.
        digest.digest(this.toByteArray())
    } catch (e: Throwable) {
        EMPTY_BYTES
    }
}

/**
 * Truncate a long string to a max length [maxLength] and append [suffix]
 */
fun String.truncate(maxLength: Int, suffix: String = "\u2026"): String {
    // Result can exceed maxLength by the suffix length; a negative maxLength throws from
    // substring.
    return if (length > maxLength) {
        substring(0, maxLength) + suffix
    } else {
        this
    }
}
