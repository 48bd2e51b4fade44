package com.cylara.cpc.core.analytics

import android.content.Context
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.cpc.core.config.AudienceManager
import com.cylara.cpc.core.model.CPMediaItem
import logging.Log

/**
 * Sends the Audience Manager signal of a playback: the player broadcasts it as a CPAudienceManagerEvent,
 * and the wrapper's VideoPlayer hands the "data" map (dpId, dpUuid and the signal's key/values) to the
 * sign-in module, which signals Audience Manager with it. The user id is the Nielsen demographic id of the
 * item (Nielsen's data for Audience Manager); no data provider id is configured, so dpId stays null.
 */
object CloudpathAudienceManager {

    private const val TAG = "Cloudpath-AudienceManager"

    /** Broadcasts the signal when Audience Manager is enabled and there is an item; true once sent. */
    @JvmStatic
    fun fireAudienceManagerData(
        isVod: Boolean,
        enabled: Boolean,
        mediaItem: CPMediaItem?,
        audienceManager: AudienceManager?,
        eventId: String?,
        context: Context?
    ): Boolean {
        Log.debug(TAG, "[fireAudienceManagerData] isVod: %s, enabled: %s, eventId: %s", isVod, enabled, eventId)
        if (!enabled || mediaItem == null || context == null) return false
        val signal = HashMap<String, String>()
        signal["contentType"] = if (isVod) "vod" else "live"
        eventId?.let { signal["eventId"] = it }
        mediaItem.guid?.let { signal["videoId"] = it }
        mediaItem.programmingType?.let { signal["programmingType"] = it }
        mediaItem.genre?.takeIf { it.isNotEmpty() }?.let { signal["genre"] = it.joinToString(",") }
        mediaItem.rating?.let { signal["rating"] = it }
        mediaItem.station?.let { signal["station"] = it }
        audienceManager?.videoNetwork?.let { signal["videoNetwork"] = it }
        val data = HashMap<String, Any?>()
        data["dpId"] = null
        data["dpUuid"] = mediaItem.nielsenDemographicId
        data["data"] = signal
        CloudpathShared.sendBroadcastWithEvent(
            context,
            CloudpathShared.CPEventType.CPAudienceManagerEvent,
            CloudpathShared.CPAudienceManager.CP_AUDIENCE_MANAGER,
            data
        )
        return true
    }
}
