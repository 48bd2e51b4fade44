/*
 * Header is the metadata block attached to each event, serialized with Gson. The @SerializedName
 * annotations map the camelCase properties to snake_case JSON keys. Most fields have defaults:
 * fixed strings, null for the profile and persona, and the UNSPECIFIED constant for each enum.
 */
package com.veldato.ocellussdk.messages.telnotra.messages.event.v1

import com.google.gson.annotations.SerializedName
import com.veldato.ocellussdk.messages.telnotra.common.v1.Timestamp

/**
 * timestamp, appName and abTestingVariant have no defaults, so every caller must supply them.
 */
class Header(
    var timestamp: Timestamp,
    @SerializedName("app_name")
    var appName: String,
    @SerializedName("session_id")
    var sessionId: String = "not-a-real-sessionId",
    @SerializedName("asset_id")
    var assetId: String = "unk",
    @SerializedName("profile_id")
    var profileId: String? = null,
    @SerializedName("persona_id")
    var personaId: String? = null,
    var proposition: Proposition = Proposition.PROPOSITION_UNSPECIFIED,
    @SerializedName("content_type")
    var contentType: ContentType = ContentType.CONTENT_TYPE_UNSPECIFIED,
    @SerializedName("stream_type")
    var streamType: StreamType = StreamType.STREAM_TYPE_UNSPECIFIED,
    @SerializedName("account_segment")
    var accountSegment: String = "unk",
    @SerializedName("ab_testing_variant")
    var abTestingVariant: List<String>,
) {
    enum class ContentType {
        CONTENT_TYPE_UNSPECIFIED,
        CONTENT_TYPE_CLIP,
        CONTENT_TYPE_EPISODE,
        CONTENT_TYPE_FULL_EVENT_REPLAY,
        CONTENT_TYPE_LINEAR,
        CONTENT_TYPE_MOVIE,
        CONTENT_TYPE_SINGLE_LIVE_EVENT,
        CONTENT_TYPE_TRAILER
    }
    enum class StreamType {
        STREAM_TYPE_UNSPECIFIED,
        STREAM_TYPE_LIVE,
        STREAM_TYPE_VOD
    }

    /**
     * Utils uses these constant names to build asset file names, region suffixes and short
     * proposition names, so a new constant must be handled there too.
     */
    enum class Proposition {
        PROPOSITION_UNSPECIFIED,
        PROPOSITION_NOW,
        PROPOSITION_PEACOCK,
        PROPOSITION_SHOWMAX,
        PROPOSITION_SKY_SHOWTIME,
        PROPOSITION_TV_EVERYWHERE,
        PROPOSITION_WOW,
        PROPOSITION_TVE

    }
}
