/*
 * Holds the controller's ReKotlin store state as one immutable value: notifications in and out,
 * redirect and camera-change progress, player readiness, the active video source with its auth
 * data, CDN choice and app flags. Every field has a default, so a bare ControllerState() is a
 * valid starting state.
 */
package com.solroria.androidadinsertion.redux.state

import com.solroria.common.models.VariantType
import com.solroria.common.models.leap.Notification
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.common.time.ReTime
import com.solroria.main.auth.ClientAuthPayload
import com.solroria.main.auth.MultiCdnAuthResponse
import com.solroria.main.auth.PlayerEntitlement
import com.solroria.main.events.NotificationEvent

import java.util.HashMap

import org.rekotlin.StateType

/**
 * Most fields are nullable and start as null, but timeBuffering starts at 0L and
 * usePrimaryCdnSource at true. Data class copy() is shallow, so copies share the same
 * cameraNameMap, cdnMap and variantMap objects; variantMap gets a fresh empty HashMap only when
 * its default is used.
 */
data class ControllerState(
    val lastReceivedNotification: Notification? = null,
    val pendingOutboundNotificationEvent: NotificationEvent? = null,
    val pendingRedirect: Notification? = null,
    val playerEntitlement: PlayerEntitlement? = null,
    val playerInitDone: Boolean? = null,
    val playerIsReady: Boolean? = null,
    val preRedirectPid: String? = null,
    val pendingCameraChange: Boolean? = null,

    val loadedCameraId: String? = null,
    val preCameraChangedProgramTime: ReTime? = null,
    val activeVideoSource: VideoSource? = null,

    val currentCameraId: String? = null,
    val currentCameraName: String? = null,
    val authAppliedActiveVideoSource: VideoSource? = null,
    val multiCdnAuthResponse: MultiCdnAuthResponse? = null,
    val authPayload: ClientAuthPayload? = null,
    val authOverrideToken: String? = null,

    val cdn: String? = null,
    val timeBuffering: Long? = 0L,
    val deviceIp: String? = null,
    val cameraNameMap: MutableMap<String, String>? = null,

    val cdnMap: HashMap<String, String>? = null,
    val usePrimaryCdnSource: Boolean = true,
    val variantMap: HashMap<String, VariantType> = HashMap<String, VariantType>(),
    val isQosPanelActive: Boolean = false,
    val appIsInBackground: Boolean = false
) : StateType
