/*
 * Maps each metadata field to the short string key it is reported under. Metadata.toNative reads
 * the label property to turn Label-keyed maps into string-keyed ones. The keys are grouped into
 * general device entries, content entries and ad entries.
 */
package com.sky.core.player.sdk.addon.comScore.internal

/**
 * Enum values for metadata label strings.
 */
public enum class Label(public val label: String) {
    // General
    AdvertisingTrackingUserConsent("cs_ucfr"),
    PlatformName("ns_ap_pfm"),
    PlatformVersion("ns_ap_pfv"),
    DeviceModel("ns_ap_device"),
    PublisherSpecificUniqueDeviceId("ns_ap_id"),

    // Content-specific
    ContentId("ns_st_ci"),
    AssetLength("ns_st_cl"),
    PublisherBrand("ns_st_pu"),
    ProgramTitle("ns_st_pr"),
    ProgramId("ns_st_tpt"),
    EpisodeTitle("ns_st_ep"),
    EpisodeId("ns_st_tep"),
    SeasonNumber("ns_st_sn"),
    EpisodeNumber("ns_st_en"),
    ContentGenre("ns_st_ge"),
    AdvertisementLoadFlag("ns_st_ia"),
    DigitalAirdate("ns_st_ddt"),
    TVAirdate("ns_st_tdt"),
    StationTitle("ns_st_st"),
    VideoMetrixDictC3("c3"),
    VideoMetrixDictC4("c4"),
    VideoMetrixDictC6("c6"),
    CompleteEpisodeFlag("ns_st_ce"),
    /**
     * StreamingMetadata.Builder.withFeedType writes this key from a plain string, not from a
     * FeedType enum value.
     */
    FeedType("ns_st_ft"),

    // Ad
    AdTagUrl("cs_ad_tu"),
    AdServerCampaign("ns_st_amg"),
    AdCreativeID("ns_st_ami"),
    AdPlacementID("ns_st_amp"),
}
