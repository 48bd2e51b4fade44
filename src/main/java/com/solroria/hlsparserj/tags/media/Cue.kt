package com.solroria.hlsparserj.tags.media

import com.solroria.hlsparserj.tags.UnparsedTag

/**
 * A cue tag of a segment: EXT-X-CUE (ID, TYPE, DURATION, ELAPSED attributes), or the
 * EXT-X-CUE-OUT / EXT-X-CUE-OUT-CONT / EXT-X-CUE-IN splice tags (type SpliceOut / SpliceIn).
 * Durations and elapsed times are in seconds.
 */
class Cue(
    val id: String?,
    val type: String?,
    val duration: Float?,
    val elapsed: Float?
) {
    companion object {
        const val SPLICE_OUT = "SpliceOut"
        const val SPLICE_IN = "SpliceIn"

        /**
         * The cue of a tag, or null when the tag is no cue tag.
         */
        fun fromTag(tag: UnparsedTag): Cue? {
            val attributes = tag.attributes
            return when (tag.tagName) {
                "EXT-X-CUE" -> Cue(
                    attributes["ID"],
                    attributes["TYPE"],
                    attributes["DURATION"]?.toFloatOrNull(),
                    attributes["ELAPSED"]?.toFloatOrNull()
                )
                "EXT-X-CUE-OUT" -> Cue(
                    attributes["ID"],
                    SPLICE_OUT,
                    (attributes["DURATION"] ?: tag.value)?.toFloatOrNull(),
                    null
                )
                "EXT-X-CUE-OUT-CONT" -> Cue(
                    attributes["ID"],
                    SPLICE_OUT,
                    attributes["Duration"]?.toFloatOrNull(),
                    attributes["ElapsedTime"]?.toFloatOrNull()
                )
                "EXT-X-CUE-IN" -> Cue(attributes["ID"], SPLICE_IN, null, null)
                else -> null
            }
        }
    }
}
