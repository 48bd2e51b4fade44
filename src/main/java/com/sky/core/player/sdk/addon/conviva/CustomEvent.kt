/*
 * Lists the custom events reported to Conviva, each paired with the exact event name Conviva
 * receives.
 */
package com.sky.core.player.sdk.addon.conviva

@Suppress("MemberVisibilityCanBePrivate")
public enum class CustomEvent(public val convivaName: String) {
    /**
     * The enum name differs from convivaName here, so look up events by convivaName and not by
     * name.
     */
    Diagnostics(convivaName = "ErrorDiagnostics"),
    LiveOffset(convivaName = "LiveOffset"),
    AirPlayStarted(convivaName = "AirPlayStarted"),
    AirPlayEnded(convivaName = "AirPlayEnded"),
    /**
     * PIPStarted and PIPEnded send the differently cased names PiPStarted and PiPEnded.
     */
    PIPStarted(convivaName = "PiPStarted"),
    PIPEnded(convivaName = "PiPEnded"),
    TextTrackChanged(convivaName = "TextTrackChanged"),
    AudioTrackChanged(convivaName = "AudioTrackChanged"),
    RetryStarted(convivaName = "RetryStarted"),
    RetrySucceeded(convivaName = "RetrySucceeded"),
    /**
     * This entry is sent as PlayoutRequest.
     */
    PlayoutRequested(convivaName = "PlayoutRequest"),
    FetchedAds(convivaName = "FetchedAds"),
    PlayerInitialized(convivaName = "PlayerInitialized"),
    DRM(convivaName = "DRM"),
    VideoStartUpTime(convivaName = "VideoStartUpTime"),
    StartUpOptions(convivaName = "StartUpOptions"),
    Warning(convivaName = "Warning"),
    Discontinuity(convivaName = "Discontinuity"),
    Bookmark(convivaName = "Bookmark"),
    AdCue(convivaName = "AdCue"),
    TimedMetadata(convivaName = "TimedMetadata"),
    DeviceHealth(convivaName = "DeviceHealth"),
    PlayerNetworkAccessEvent(convivaName = "PlayerNetworkAccessEvent"),
    UserAgentChanged(convivaName = "UserAgentChanged"),
    /**
     * The two bitrate cap events begin with a lowercase letter, unlike the rest, and changing the
     * case changes the event name Conviva records.
     */
    BitrateCapRequested(convivaName = "bitrateCapRequested"),
    BitrateCapApplied(convivaName = "bitrateCapApplied"),
    AdaptiveTrackSelectionChanged(convivaName = "AdaptiveTrackSelectionChanged"),
    ExternalDisplayDetected(convivaName = "ExternalDisplayDetected"),
}
