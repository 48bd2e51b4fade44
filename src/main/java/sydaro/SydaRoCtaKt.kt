/*
 * These give any SydaRoCta value-based equality, hashing and a string form built from its text and
 * color. Equal objects get equal hashes because both functions use the same two fields.
 */
package sydaro

fun SydaRoCta.equalsImpl(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SydaRoCta) return false

    if (text != other.text) return false
    if (color != other.color) return false

    return true
}

fun SydaRoCta.hashCodeImpl(): Int {
    var result = text.hashCode()
    result = 31 * result + color
    return result
}

fun SydaRoCta.toStringImpl(): String {
    return "SydaRoCta(text='$text', color='$color')"
}
