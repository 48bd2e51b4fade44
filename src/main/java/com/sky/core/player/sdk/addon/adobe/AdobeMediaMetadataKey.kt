/*
 * Groups the string keys written into Adobe Media metadata maps by topic: advert, app, playback,
 * player, user, video date and video info. Callers use each constant's key for the wire value,
 * which often differs in casing and spelling from the constant name, as with TrackingID and
 * "trackingid".
 */
package com.sky.core.player.sdk.addon.adobe

/**
 * Holds no state and serves only as a namespace for the nested key enums.
 */
class AdobeMediaMetadataKey {
    enum class Advert(val key: String) {
        Advertiser("a.media.ad.advertiser"),
        AdvertPlayerName("a.media.ad.playerName"),
        CreativeId("a.media.ad.creative"),
        CreativeName("a.media.ad.creativeName"),
        DMP("opt.dmp"),
    }

    enum class AppInfo(val key: String) {
        Name("appName"),
        Version("appVersion"),
        Platform("platform")
    }

    enum class PlaybackInfo(val key: String) {
        Playhead("playhead")
    }

    enum class PlayerInfo(val key: String) {
        PlayerName("playerName"),
        PlayerVersion("playerVersion")
    }

    enum class User(val key: String) {
        TrackingID("trackingid"),
        PersonaId("personaid")
    }

    enum class VideoDate(val key: String) {
        Date("videodate"),
        Day("videoday"),
        Hour("videohour"),
        Minute("videominute"),
        TimeZone("videoTimeZone"),
    }

    enum class VideoInfo(val key: String) {
        Gtm("videogtm"),
        SportCategory("videoSport"),
        SportLeague("videoLeague"),
        Network("videoNetwork"),
        Program("videoProgram"),
        SeasonNumber("videoSeason"),
        EpisodeNumber("videoEpisode"),
        EpisodeTitle("videoEpisodeTitle"),
        Status("videostatus"),
        StreamSubType("subtype"),
        Genre("genre"),
        Language("language"),
        /**
         * The heartbeat wrapper sends this key with the chapter start that follows an audio
         * language change.
         */
        VideoLanguage("videolanguage"),
        VideoInitiate("videoinitiate"),
        VideoExperience("videoexperience"),
        VideoPlaylist("videoplaylist"),
        VideoItemNumber("videoitemnumber"),
        VideoCuration("videocuration"),
        VideoSponsor("videosponsor"),
        CoppaApplies("coppa"),
        Channel("channel"),
        Name("name"),
        FirstAirDate("videoFirstAirDate"),
        PublishDate("videoPubDate"),
        StartTime("startTime"),
        StreamType("streamType"),
        MediaId("mediaId"),
        Position("position"),
        Asset("asset"),
        AdobeAssetId("a.media.asset"),
        Length("length"),
        StreamId("streamid"),
        Screen("screen"),
        /**
         * Advert.DMP and this constant use the same key string, so a single map holding both keeps
         * only the value put last.
         */
        DMP("opt.dmp"),
        ServiceProfileId("serviceProfileid"),
        MvtOptimizely("mvtOptimizely")
    }
}
