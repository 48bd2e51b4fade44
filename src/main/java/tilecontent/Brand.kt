package tilecontent

/**
 * The brand of a tile: its caption and the URL of its white logo. The tile views read them as
 * displayName (the logo's content description) and logoUrl.
 */
interface Brand {
    val logoCaption: String
    val whiteBrandLogo: String

    val displayName: String get() = logoCaption
    val logoUrl: String get() = whiteBrandLogo
}
