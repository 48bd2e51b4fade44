/*
 * Lists the programming categories, each paired with the label text used to identify it.
 */
package com.cylara.playback_auth_base.model

@Suppress("MaxLineLength", "SpellCheckingInspection", "NonAsciiCharacters")
enum class ProgrammingType(val type: String) {
    FULL_EPISODE("Full Episode"),

    MOVIE("Movie"),

    CLIP("Clip"),

    SFVOD("Short-Form VOD"),

    LIVE("Live"),

    SLE("Single Live Event"),

    FER("Full Event Replay"),

    EXCERPT("Excerpt"),

    HIGHLIGHT("Highlight"),

    PREVIEW("Preview"),

    TRAILER("Trailer"),

    /**
     * Programming Type not Set
     */
    NOT_SET("Not Set");

    companion object {
        /**
         * Matching ignores case, so "full episode" returns FULL_EPISODE. A null or unrecognized
         * label returns NOT_SET.
         */
        fun fromType(string: String?): ProgrammingType {
            return values().find { it.type.lowercase() == string?.lowercase() } ?: NOT_SET
        }
    }
}
