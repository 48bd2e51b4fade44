/*
 * Describes the content now playing: its colour space, identifier, delivery method, DRM scheme and
 * optional playlist and codec details. Gson maps each annotated property to its snake_case JSON
 * key, and the drm property keeps its own name.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

import com.google.gson.annotations.SerializedName

class ContentChanged(

    @SerializedName("color_space") var colorSpace: ColorSpace,
    @SerializedName("content_id") var contentId: String = "unk",
    @SerializedName("delivery_method") var deliveryMethod: DeliveryMethod = DeliveryMethod.DELIVERY_METHOD_UNSPECIFIED,
    var drm: DRM = DRM.DRM_UNSPECIFIED,
    @SerializedName("playlist_name") var playlistName: String? = null,
    @SerializedName("playlist_clip_position") var playlistClipPosition: String? = null,
    @SerializedName("audio_codec") var audioCodec: String? = null,
    @SerializedName("video_codec") var videoCodec: String? = null,
    @SerializedName("base_media_format") var baseMediaFormat: String? = null,
    @SerializedName("encoded_quality") var encodedQuality: String? = null

) {
    enum class ColorSpace {
        COLOR_SPACE_UNSPECIFIED,
        COLOR_SPACE_DOLBY,
        COLOR_SPACE_HDR,
        COLOR_SPACE_SDR
    }

    enum class DeliveryMethod {
        DELIVERY_METHOD_UNSPECIFIED,
        DELIVERY_METHOD_DASH,
        DELIVERY_METHOD_HLS
    }

    enum class DRM {
        DRM_UNSPECIFIED,
        DRM_FAIRPLAY,
        DRM_PLAYREADY,
        DRM_WIDEVINE
    }
}
