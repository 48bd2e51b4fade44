package com.sky.core.player.sdk.addon.nielsen.internal

/**
 * The keys of the maps handed to the measurement SDK (app configuration, content, ad and channel info).
 */
internal enum class NielsenKeys(val value: String) {
    AppId("appid"),
    AppName("appname"),
    Sfcode("sfcode"),
    Debug("nol_devDebug"),
    Type("type"),
    AssetId("assetid"),
    ProgrammeName("program"),
    SubBrandName("subbrand"),
    Title("title"),
    Length("length"),
    IsFullEpisode("isfullepisode"),
    AirDate("airdate"),
    AdLoadType("adloadtype"),
    AdModel("adModel"),
    GraceId("crossId1"),
    ContentOriginator("crossId2"),
    SegB("segB"),
    SegC("segC"),
    ContentName("channelName"),
}
