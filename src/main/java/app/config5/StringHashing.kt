package app.config5

import java.security.MessageDigest

/**
 * The SHA-256 of the text (UTF-8) as lower-case hex: the persisted-query hash the BFF requests
 * carry next to their query text.
 */
fun String.sha256(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

/**
 * The number left-padded with zeros to [length] digits ("1".padWithZeros(3) is "001"); longer
 * text is kept whole.
 */
fun String.padWithZeros(length: Int): String = padStart(length, '0')
