/*
 * Declares the asynchronous contract for a playout service. It prepares sessions, requests
 * playout, reports playback progress and bookmark positions, and manages the lifecycle of
 * downloads. Every method returns Unit. Every method except prepareSession delivers its result or
 * failure through a Completable callback.
 */
package com.sky.core.player.sdk.ovpService

import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.JourneyContext
import com.sky.core.player.sdk.common.ovp.InitiateDownloadResponse
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.data.OvpSessionItem
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionMetadata
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.exception.OvpException

interface OVPService {
    fun prepareSession(
        data: SessionItem
    )

    /**
     * Unlike the other callbacks, this one can fail with any Exception, not only OvpException.
     */
    fun requestPlayout(
        sessionItem: SessionItem,
        sessionOptions: SessionOptions,
        sessionMetadata: SessionMetadata,
        journeyContext: JourneyContext,
        isCheckSwitching: Boolean,
        callback: Completable<PlayoutResponse, Exception>
    )

    /**
     * Progress comes from a lambda rather than a value, so the implementation reads the current
     * progress whenever it calls it.
     */
    fun startPlaybackWithProgress(
        ovpSessionItem: SessionItem,
        sessionMetadata: SessionMetadata,
        playbackProgress: () -> Int,
        callback: Completable<Unit, OvpException>
    )

    /**
     * This takes an OvpSessionItem, while startPlaybackWithProgress accepts any SessionItem.
     */
    fun reportPlaybackPosition(
        ovpSessionItem: OvpSessionItem,
        sessionMetadata: SessionMetadata,
        bookmarkTime: Long,
        callback: Completable<Unit, OvpException>
    )

    /**
     * A null maturityRating is allowed by the signature.
     */
    fun initiateDownload(
        contentID: String,
        maturityRating: Int?,
        callback: Completable<InitiateDownloadResponse, OvpException>
    )

    /**
     * The three download operations below are keyed only by contentID and report success as a
     * String.
     */
    fun cancelDownload(contentID: String, callback: Completable<String, OvpException>)

    fun deleteDownload(contentID: String, callback: Completable<String, OvpException>)

    fun finaliseDownload(contentID: String, callback: Completable<String, OvpException>)
}
