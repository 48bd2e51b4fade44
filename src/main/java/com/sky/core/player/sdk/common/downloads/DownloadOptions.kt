package com.sky.core.player.sdk.common.downloads

import com.sky.core.player.sdk.common.DrmSecurityLevelMode
import com.sky.core.player.sdk.common.ovp.InitiateDownloadResponse
import com.sky.core.player.sdk.trackselection.VideoQualityCap

/**
 * @param contentId A unique identifier for the associated content, an identifier is needed for later playback
 * @param personaMaturityRating Optional maturity rating of the persona, passed to the ovp in the download request
 * @param trackSelector Selects which tracks to download; for audio and subtitle track may pre-select
 * to avoid pop up appearing to select during playback; For example, may download tracks that match
 * the devices preferred language, or similar
 * @param minimumFreeDiskSpaceToTryDownloadInBytes When a download is started, the disk space available is checked. If there is
 * not enough disk space then the download will not be started and a tracker event sent.
 * Payload (IaviewTrackerEvent.Error.Payload) will contain a particular error code.
 * This does NOT set the minimum free disk
 * space on the device to any greater value, only when we try to download is the check made.
 * If you set the value to DISABLE_MINIMUM_FREE_DISK_SPACE_TO_TRY_DOWNLOAD, the check is not performed.
 * Default is 200000000 (200MB)
 * @param metaData any data to be provided to the tracker at download and playback
 * @param drmSecurityLevelMode Configures the behaviour of the device when checking widevine support.
 * @param usesManifestManipulator Defines if this download is using InterruptibleMpdParsers (ManifestManipulator) to cut the manifest.
 * @param audioLanguages Optional set of language codes (e.g. "en", "fi") specifying which audio tracks
 * should be downloaded. If empty (default), all audio tracks are included. Audio tracks whose language
 * does not match any of the provided codes are excluded from the download.
 * DOES NOT REQUIRE THE audioTrackFilteringEnabled ManifestManipulator configuration to work.
 * @param enableAudioTrackFiltering Set to false to turn off filtering. This cuts the manifest server side.
 * @param minVideoQualityCap Restricts which video tracks are considered eligible for download selection.
 * Must be a simple cap (see VideoQualityCap#isSimpleCap); composite caps will throw an error at construction
 * time. Video tracks whose resolution does not satisfy this cap are excluded from download.
 * Default is VideoQualityCap.DEFAULT_MIN_VIDEO_QUALITY_CAP.
 * @param onOvpResponse Optional callback invoked when the OVP responds to the download request. Use it to receive
 * the response payload as a key-value map (i.e. the headers from the OVP) and interpret into a HashMap of String to String which will be returned from DownloadListener#onDownloadStarted
 * as a ProcessedOvpResponse object. Defaults to a no-op if not set explicitly (returning null)
 */
data class DownloadOptions(
    val contentId: String,
    val personaMaturityRating: Int? = null,
    val trackSelector: DownloadTrackSelector = BitrateTrackSelector(),
    val minimumFreeDiskSpaceToTryDownloadInBytes: Long = 200000000,
    val metaData: HashMap<String, String>? = null,
    val drmSecurityLevelMode: DrmSecurityLevelMode = DrmSecurityLevelMode.INTERNAL_ALLOWLIST,
    var usesManifestManipulator: Boolean = false,
    val audioLanguages: Set<String> = emptySet(),
    val enableAudioTrackFiltering: Boolean = true,
    val minVideoQualityCap: VideoQualityCap = VideoQualityCap.DEFAULT_MIN_VIDEO_QUALITY_CAP,
    val onOvpResponse: (InitiateDownloadResponse) -> HashMap<String, String>? = {_: InitiateDownloadResponse -> null}
) {
    init {
        // Runs on every construction, including copy(), so a composite cap throws before any
        // options object exists.
        with(VideoQualityCap) { minVideoQualityCap.ensureCapIsSimple("DownloadOptions.minVideoQualityCap") }
    }
}
