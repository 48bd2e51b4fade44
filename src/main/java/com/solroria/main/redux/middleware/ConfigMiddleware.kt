/*
 * Turns configuration actions into follow-up actions that reducers store. A LeapUpdatedAction
 * leads to Conviva analytics data, ad options and merged player vars built from the Leap, the
 * resource and current store state, plus a reset of the pending camera flag. A ResourceUpdated
 * leads to manifest and player resource updates. The follow-up actions are dispatched before the
 * triggering action is passed to next.
 */
package com.solroria.main.redux.middleware

import com.solroria.adinsertion.analytics.ConvivaData
import com.solroria.androidadinsertion.DeviceKind
import com.solroria.common.models.AdOptions
import com.solroria.common.models.PlayerVars
import com.solroria.common.models.Resource
import com.solroria.common.models.leap.Leap
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.common.time.ReTime
import com.solroria.main.VersionInfo
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.AdOptionsUpdateAction
import com.solroria.main.redux.actions.ConvivaDataUpdateAction
import com.solroria.main.redux.actions.LeapUpdatedAction
import com.solroria.main.redux.actions.ManifestResourceUpdatedAction
import com.solroria.main.redux.actions.PendingCameraChangedAction
import com.solroria.main.redux.actions.PlayerResourceUpdatedAction
import com.solroria.main.redux.actions.PlayerVarsUpdatedAction
import com.solroria.main.redux.actions.ResourceUpdated
import com.solroria.main.redux.state.AppState
import org.rekotlin.Action
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

val configMiddleware: Middleware<AppState> = { dispatch: DispatchFunction, _ ->
    { next: (Action) -> Unit ->
        { action: Action ->
            if (action is LeapUpdatedAction) {
                // With no manifest state or duration yet, Conviva gets ReTime.ZERO_TIME.
                val duration = ReStore.store.state.manifestState?.duration ?: ReTime.ZERO_TIME
                // The controller's auth-applied source takes priority, and the Leap's selected
                // source is used only when that is null.
                val activeVideoSource = ReStore.store.state?.controllerState?.authAppliedActiveVideoSource
                        ?: action.leap.selectedVideoSource
                dispatch(ConvivaDataUpdateAction(convivaData = action.resource.convivaDataWith(action.leap, action.viewerId, duration, activeVideoSource)))
                // The same merged vars feed both the ad options and PlayerVarsUpdatedAction, so
                // both see identical settings.
                val playerVars = action.resource.mergePlayerVars(action.leap.playerVars)
                // A DMA station code held in ad state overrides playerVars.stationValue inside
                // adOptionsWith.
                dispatch(AdOptionsUpdateAction(adOptions = adOptionsWith(playerVars, (ReStore.store.state as AppState).adState?.dmaStationCode, action.leap)))
                dispatch(PlayerVarsUpdatedAction(playerVars = playerVars))
                // Each Leap update clears the pending camera change flag.
                dispatch(PendingCameraChangedAction(isChanged = false))
            } else if (action is ResourceUpdated) {
                dispatch(ManifestResourceUpdatedAction())
                dispatch(PlayerResourceUpdatedAction(resource = action.resource))
            }
            // Runs for every action, matched or not, so the chain always continues.
            next(action)
        }
    }
}

/**
 * Copies Leap, resource and video source fields into a new ConvivaData, so a null video source
 * leaves its source fields null.
 */
private fun Resource.convivaDataWith(leap: Leap, viewerId: String, duration: ReTime, videoSource: VideoSource?): ConvivaData {
    return ConvivaData().apply {
        pid = leap.pid
        this.viewerId = viewerId
        provider = this@convivaDataWith.mvpd
        sourceUrl = videoSource?.sourceUrl
        sourceTitle = videoSource?.title
        sourceChannel = videoSource?.channel
        sourceName = videoSource?.name
        // The estimated live duration is passed along with the manifest duration, and the source
        // type decides how they are used.
        setSourceTypeAndDuration(videoSource?.type, duration, videoSource?.estimatedLiveDuration)
        assetId = videoSource?.assetID
        trackName = videoSource?.trackName
        playerVersion = String.format("%s.%s.%s", 4, 0, 42)
        leap.analytics?.let {
            prodId = it.conviva?.clientID
            prodUrl = it.conviva?.serviceURL
            playerName = it.conviva?.playerName
        }
        leap.eventConfig?.let {
            // A missing olySport flag counts as false.
            isOlympics = it.olySport ?: false
            league = it.league
            sport = it.sport
        }
        applicationName = convivaAppName
        appVersion = convivaAppVersion
        testId = convivaCid
        touchstoneUrl = this@convivaDataWith.touchstoneUrl
    }
}

/**
 * Builds AdOptions from merged player vars and the Leap, preferring an explicit station code over
 * the one in player vars.
 */
private fun adOptionsWith(playerVars: PlayerVars, stationValue: String?, leap: Leap): AdOptions {
    // An "hls" setting defers to the event's own content type when that is set
    val contentType = if (playerVars.adSettings.contentType != "hls") playerVars.adSettings.contentType else {
        leap.eventConfig?.let {
            if (it.contentType.isNullOrEmpty()) "hls" else it.contentType
        } ?: "hls"
    }
    return AdOptions(
            assetId = leap.assetId,
            playerVars = playerVars,
            uuid = playerVars.adSettings.uuid,
            contentType = contentType,
            did = createDid(playerVars.adSettings.did, playerVars.adSettings.uuid),
            bundle = playerVars.adSettings.addr,
            sourceId = VersionInfo.version(),
            stationValue = stationValue ?: playerVars.stationValue)
}

/**
 * Example: an empty provided value with uuid "abc" yields the device type followed by ":abc", and
 * any non-empty value is returned as given.
 */
private fun createDid(provided: String, uuid: String) =
        if (provided != "") provided else DeviceKind.getThisDeviceKind().deviceType + ":" + uuid
