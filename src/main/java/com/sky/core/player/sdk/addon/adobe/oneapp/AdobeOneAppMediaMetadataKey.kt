package com.sky.core.player.sdk.addon.adobe.oneapp

/**
 * Class is responsible to define classes which will contain all the Adobe Metadata Keys.
 */
class AdobeOneAppMediaMetadataKey {
    /**
     * Defines all the essential Metadata Keys related to video.
     * @property key - Provides the metadata keys
     * @constructor  Creates an enum class with all the keys related to video.
     */
    internal
    /**
     * Each key string is what gets sent, so renaming an entry is harmless but changing its string
     * changes the reported metadata field.
     */
    enum class VideoInfo(val key: String) {
        VideoGuid("videoguid"),
        VideoAirDate("videoairdate"),
        VideoSubCat1("videosubcat1"),
        VideoSubCat2("videosubcat2"),
        VideoSport("videosport"),
        VideoLeague("videoleague"),
        VideoNetwork("videonetwork"),
        VideoScreen("videoscreen"),
        VideoProgram("videoprogram"),
        VideoSeason("videoseason"),
        VideoEpNumber("videoepnumber"),
        VideoTitle("videotitle"),
        VideoCallSign("videocallsign"),
        VideoClipType("videocliptype"),
        VideoMvpd("videomvpd"),
        VideoTmsId("videotmsid")
    }

    /**
     * Defines all the essential Metadata Keys related to application.
     * @property key - Provides the metadata keys
     * @constructor  Creates an enum class with all the keys related to application.
     */
    internal
    /**
     * These two keys describe the app and platform rather than a single video, so they sit apart
     * from the video keys.
     */
    enum class AppInfo(val key: String) {
        VideoApp("videoapp"),
        VideoPlatform("videoplatform")
    }

    /**
     * Defines all the essential Metadata Keys related to adverts.
     * @property key - Provides the metadata keys
     * @constructor  Creates an enum class with all the keys related to adverts.
     */
    internal
    enum class Advert(val key: String) {
        /**
         * Keys here use the dotted "a.media" form, unlike the flat lowercase video keys; the
         * strings must be kept exactly as written, including case.
         */
        AmediaName("a.media.name"),
        AcontentType("a.contentType"),
        AmediaChannel("a.media.channel"),
        AmediaPlayerName("a.media.playerName"),
        AmediaFriendlyName("a.media.friendlyName"),
        AmediaAdName("a.media.ad.name"),
        AmediaAdFriendlyName("a.media.ad.friendlyName"),
        AmediaAdLength("a.media.ad.length"),
        AmediaAdPodFriendlyName("a.media.ad.podFriendlyName"),
        AmediaAdPosition("a.media.ad.position"),
        AmediaAdPodSecond("a.media.ad.podSecond"),
        AmediaAdPlayerName("a.media.ad.playerName"),
        /**
         * The entry name differs in spelling from its key; only the string "a.media.network" is
         * sent.
         */
        AmedianNtwork("a.media.network")
    }
}
