package com.sky.core.player.sdk.addon.adobe.chapters

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.session.CommonSessionOptions

/**
 * A [ChapterTracker] implementation can listen to [AssetMetadata] updates and do any pre and post
 * Asset Metadata update actions it needs.
 */
internal interface ChapterTracker {
    /**
     * The assetMetadata is being updated
     *
     * Call [UpdateAssetMetadataChapterHandler.afterAdobeSessionStart] and
     * [UpdateAssetMetadataChapterHandler.beforeAdobeSessionEnd]
     * to manage Adobe chapters while the Asset Metadata is being updated.
     */
    fun onUpdateAssetMetadata(assetMetadata: AssetMetadata?): UpdateAssetMetadataChapterHandler? =
        null

    /**
     * Handler for [ChapterTracker] [onUpdateAssetMetadata]
     */
    interface UpdateAssetMetadataChapterHandler {
        /**
         * Call this function after the Adobe session has started to manage Adobe chapters
         */
        fun afterAdobeSessionStart()
        /**
         * Call this function before the Adobe session ends to manage Adobe chapters
         */
        fun beforeAdobeSessionEnd()
    }

    /**
     * Each callback defaults to doing nothing, so an implementation overrides only the session and
     * player events it needs.
     */
    fun onSessionDidStart(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata?,
        options: CommonSessionOptions?
    ) = Unit

    /**
     * The retry mode is passed through so an implementation can react to some retry kinds and
     * ignore the others.
     */
    fun onSessionDidRetry(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata?,
        options: CommonSessionOptions?,
        mode: RetryMode
    ) = Unit

    fun onSSAISessionReleased() = Unit

    fun onNativePlayerWillPlay() = Unit

    fun onNativePlayerWillPause() = Unit

    fun onNativePlayerWillSeek(position: Long) = Unit

    fun onNativePlayerIsBuffering() = Unit

    fun onNativePlayerDidSeek(position: Long) = Unit

    /**
     * Position is a playhead time in milliseconds, reported only outside server-side ad insertion.
     */
    fun onPlaybackCurrentTimeChangedWithoutSSAI(position: Long) = Unit

    fun onAdBreakDataReceived(adBreaks: List<AdBreakData>) = Unit

    fun onAdBreakStarted(adBreak: AdBreakData) = Unit

    fun onAdBreakEnded(adBreak: AdBreakData) = Unit

    /**
     * This is the only member with no default, so every implementation must say how to close
     * chapters when content finishes.
     */
    fun onSessionEndAfterContentFinished()
}
