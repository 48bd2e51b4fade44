/*
 * Folds each dispatched rekotlin Action into an immutable ControllerState for the player
 * controller. Each handled action copies the current state with one field replaced.
 * LoadedCameraIdDefinedAction replaces two: the loaded camera's token id and the program time
 * before the change. The existing state object is never modified in place. Any action not listed
 * leaves the state as it was, so the reducer can be handed any action.
 */
package com.solroria.main.redux.reducers

import com.solroria.androidadinsertion.redux.state.ControllerState
import com.solroria.main.redux.actions.AppBackgroundedAction
import com.solroria.main.redux.actions.AppForegroundedAction
import com.solroria.main.redux.actions.AuthAppliedToVideoSourceEvent
import com.solroria.main.redux.actions.AuthOverrideTokenSetAction
import com.solroria.main.redux.actions.AuthPayloadUpdatedAction
import com.solroria.main.redux.actions.CDNAction
import com.solroria.main.redux.actions.CDNMapAction
import com.solroria.main.redux.actions.DeviceIpDefinedAction
import com.solroria.main.redux.actions.LoadedCameraIdDefinedAction
import com.solroria.main.redux.actions.MultiCdnAuthResponseReceived
import com.solroria.main.redux.actions.NotificationReceivedAction
import com.solroria.main.redux.actions.PendingCameraChangedAction
import com.solroria.main.redux.actions.PendingOutboundNotificationEventDefinedAction
import com.solroria.main.redux.actions.PendingRedirectClearedAction
import com.solroria.main.redux.actions.PendingRedirectDefinedAction
import com.solroria.main.redux.actions.PlayerEntitlementSetAction
import com.solroria.main.redux.actions.PlayerInitializedAction
import com.solroria.main.redux.actions.PlayerReadyStateChangedAction
import com.solroria.main.redux.actions.PreRedirectPidDefinedAction
import com.solroria.main.redux.actions.QosPanelToggledAction
import com.solroria.main.redux.actions.SetTimeBufferingAction
import com.solroria.main.redux.actions.SetUsePrimaryCdnSourceAction
import com.solroria.main.redux.actions.VariantMapAction
import com.solroria.main.redux.actions.VideoSourcePlaybackStartedAction
import org.rekotlin.Action

/**
 * Returns the next state and never returns null. A null controllerState is treated as a default
 * ControllerState(), so the first call needs no initial state from the caller.
 */
fun controllerReducer(action: Action, controllerState: ControllerState?): ControllerState {
    // Declared as var because the matching branch reassigns it with a copy. For example,
    // AppBackgroundedAction on a default state yields a copy with appIsInBackground = true and
    // every other field unchanged.
    var state = controllerState ?: ControllerState()

    // This when is a statement and need not be exhaustive, so an unmatched action skips every
    // branch. Some fields are set by paired actions: PendingRedirectDefinedAction stores a
    // redirect and PendingRedirectClearedAction sets it back to null. Likewise,
    // AppBackgroundedAction and AppForegroundedAction set appIsInBackground to true and false.
    when (action) {
        is NotificationReceivedAction -> state = state.copy(lastReceivedNotification = action.notification)
        is PendingOutboundNotificationEventDefinedAction -> state = state.copy(pendingOutboundNotificationEvent = action.pendingEvent)
        is PendingRedirectDefinedAction -> state = state.copy(pendingRedirect = action.pendingRedirect)
        is PendingRedirectClearedAction -> state = state.copy(pendingRedirect = null)
        is PlayerEntitlementSetAction -> state = state.copy(playerEntitlement = action.playerEntitlement)
        is PlayerInitializedAction -> state = state.copy(playerInitDone = true)
        is PlayerReadyStateChangedAction -> state = state.copy(playerIsReady = action.isReady)
        is PreRedirectPidDefinedAction -> state = state.copy(preRedirectPid = action.preRedirectPid)
        is PendingCameraChangedAction -> state = state.copy(pendingCameraChange = action.isChanged)
        is LoadedCameraIdDefinedAction -> state = state.copy(loadedCameraId = action.tokenId,
                preCameraChangedProgramTime = action.programTime)
        is VideoSourcePlaybackStartedAction -> state = state.copy(activeVideoSource = action.videoSource)
        is AuthAppliedToVideoSourceEvent -> state = state.copy(authAppliedActiveVideoSource = action.videoSource)
        is MultiCdnAuthResponseReceived -> state = state.copy(multiCdnAuthResponse = action.response)
        is AuthPayloadUpdatedAction -> state = state.copy(authPayload = action.payload)
        is AuthOverrideTokenSetAction -> state = state.copy(authOverrideToken = action.authOverrideToken)
        is CDNAction -> state = state.copy(cdn = action.cdn)
        is SetTimeBufferingAction -> state = state.copy(timeBuffering = action.timeBuffering)
        is DeviceIpDefinedAction -> state = state.copy(deviceIp = action.deviceIp)
        is CDNMapAction -> state = state.copy(cdnMap = action.cdnMap)
        is SetUsePrimaryCdnSourceAction -> state = state.copy(usePrimaryCdnSource = action.usePrimaryCdnSource)
        is VariantMapAction -> state = state.copy(variantMap = action.variantMap)
        is QosPanelToggledAction -> state = state.copy(isQosPanelActive = action.showing)
        is AppBackgroundedAction -> state = state.copy(appIsInBackground = true)
        is AppForegroundedAction -> state = state.copy(appIsInBackground = false)
    }

    // When no branch matched and a state was passed in, this is that same object, so a caller
    // comparing by identity sees no change.
    return state
}
