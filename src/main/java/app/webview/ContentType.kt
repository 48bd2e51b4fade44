/*
 * Maps a content id string to its enum constant and falls back to Unknown for any unmatched id.
 */
package app.webview

enum class ContentType( val contentId: String) {
    ASC("asc-vote"), Unknown("");
    companion object {

        @JvmStatic
        fun from(contentId: String): ContentType = fromContentId(contentId)

        fun fromContentId(value: String): ContentType=  values().firstOrNull { it.contentId == value} ?: Unknown

    }

}
