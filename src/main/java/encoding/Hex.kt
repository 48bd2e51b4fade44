package encoding

/**
 * The bytes as a lowercase hex string, two digits a byte (the reverse of strings.hexToBytes): the
 * form the hashed viewer ids are sent in.
 */
fun ByteArray.to_hex(): String = joinToString(separator = "") { "%02x".format(it.toInt() and 0xff) }
