/*
 * Reports a switch of text track: a required language plus forced and type flags, which Gson
 * writes as "is_forced" and "text_type".
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

import com.google.gson.annotations.SerializedName

class TextTrackChanged(var language: String,
                       @SerializedName("is_forced") var isForced: Boolean = false,
                       @SerializedName("text_type") var textType: TextType = TextType.TEXT_TYPE_UNSPECIFIED
) {

    /**
     * The type defaults to TEXT_TYPE_UNSPECIFIED when callers pass no type.
     */
    enum class TextType {
        TEXT_TYPE_UNSPECIFIED,
        TEXT_TYPE_CAPTIONS,
        TEXT_TYPE_SUBTITLE
    }

}
