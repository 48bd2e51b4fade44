/*
 * These give SydaRoItem equality, hashing and a string form from five fields only: background URL,
 * background preview, description, content and cta. Tag, position, gradient, backgroundImage and
 * label are ignored, so copies that differ only there compare equal and share a hash. The check is
 * against the interface, not a class, so different implementers can be equal.
 */
package sydaro

internal fun SydaRoItem.equalsImpl(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SydaRoItem) return false

    if (backgroundImageUrl != other.backgroundImageUrl) return false
    if (backgroundPreview != other.backgroundPreview) return false
    if (description != other.description) return false
    // content and cta are compared with their own equals methods.
    if (content != other.content) return false
    if (cta != other.cta) return false

    return true
}

internal fun SydaRoItem.hashCodeImpl(): Int {
    var result = backgroundImageUrl.hashCode()
    result = 31 * result + backgroundPreview.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + content.hashCode()
    result = 31 * result + cta.hashCode()
    return result
}

internal fun SydaRoItem.toStringImpl(): String {
    return "SydaRoItem(" +
            "content='$content', " +
            "cta='$cta', " +
            "backgroundImage='$backgroundImageUrl', " +
            "backgroundPreview='$backgroundPreview', " +
            "description='$description'" +
            ")"
}
