/*
 * Wraps a TelnotraClient so that each call into it runs inside runCatching and is logged, and any
 * failure becomes an Ocellus exception handed to the optional AddonManagerDelegate instead of
 * being thrown to the caller. The class is also the client's listener. initializeSession registers
 * it before starting the session, so connection results and published events come back through the
 * callback methods. sessionDidStart and updateAsset both go through setAsset, and sessionDidStart
 * then sends a ContentChanged event through safeLogEvent, which logEvent also uses. With a null
 * delegate, failures are only written to the log.
 */
package com.sky.core.player.sdk.addon.ocellus

import android.annotation.SuppressLint
import android.util.Log
import com.veldato.ocellussdk.client.ConnectionStatus
import com.veldato.ocellussdk.client.TelnotraClient
import com.veldato.ocellussdk.client.TelnotraClientListener
import com.veldato.ocellussdk.messages.telnotra.events.v1.ContentChanged
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Event
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.EventType
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.sdk.addon.telnotra.TelnotraSdkWrapper
import com.sky.core.player.sdk.addon.telnotra.data.TelnotraMetadata
import com.sky.core.player.sdk.addon.telnotra.log
import com.sky.core.player.sdk.addon.telnotra.logTelnotraEvent
import com.sky.core.player.sdk.addon.ocellus.error.OcellusConnectionException
import com.sky.core.player.sdk.addon.ocellus.error.OcellusException
import com.sky.core.player.sdk.addon.ocellus.error.OcellusInitializationException
import com.sky.core.player.sdk.addon.ocellus.error.OcellusLogEventException

/**
 * An [TelnotraSdkWrapper] implementation that delegates all calls to the Telnotra SDK and handles
 * any exceptions thrown by making the calls by notifying its [Addon] via the [AddonManagerDelegate]
 *
 * @property addonManagerDelegate A delegate the implementation should use to forward errors to the
 * [Addon] by calling [AddonManagerDelegate.onAddonError]
 */
@SuppressLint("AndroidLogUsage")
class TelnotraSdkWrapperImpl internal constructor(
  private val addonManagerDelegate: AddonManagerDelegate? = null,
  private val telnotraClient: TelnotraClient
) : TelnotraSdkWrapper,
  TelnotraClientListener
{
  private companion object {
    private val TAG = TelnotraSdkWrapperImpl::class.java.simpleName
  }
  // Returns the Result of the client call, but no caller here reads it, since failures are already
  // reported. The empty map and list defaults let sessionDidStart send an event with no pairs or
  // tags.
  private fun safeLogEvent(client: TelnotraClient,
                           kvp: HashMap<String, String> = HashMap(),
                           tags: List<String> = emptyList(),
                           eventType: EventType): Result<Unit> {
    return runCatching {
      client.logEvent(eventType, kvp, tags)
    }.onFailure { error ->
      Log.e(TAG, "logEvent error $error", error)
      // The event type's toString() becomes the reported method name, and the original throwable
      // is kept as the cause.
      addonManagerDelegate?.onAddonError(OcellusLogEventException(methodName = eventType.toString(), cause = error))
    }
  }

  // Failures are reported to the delegate and not rethrown, so callers carry on after a failed
  // asset update.
  private fun setAsset(metadata: TelnotraMetadata) {
    runCatching {
      Log.d(TAG, "setAsset ${metadata.telnotraAsset.log()}")
      telnotraClient.setAsset(metadata.telnotraAsset)
    }.onFailure {error ->
      Log.e(TAG, "setAsset error $error" , error)
      addonManagerDelegate?.onAddonError(OcellusException("Error setting Asset/AssetId", error))
    }
  }

  /**
   * Call the end session method on the real SDK object
   *
   */
  override fun endSession() {

    Log.d(TAG, "endSession enter")

    // If stopSession throws, the remaining log line in this block is skipped and only the error is
    // reported.
    runCatching {
      Log.d(TAG, "stopSession")
      telnotraClient.stopSession()

      Log.d(TAG, "saveMessagesToDb")

    }.onFailure {error ->
      Log.e(TAG, "EndSession Error", error)
      addonManagerDelegate?.onAddonError(OcellusException("Error Ending Session", error))
    }

    Log.d(TAG, "endSession exit")
  }

  /**
   * Call the initialize session method on the real SDK object
   */
  override fun initializeSession(telnotraMetadata: TelnotraMetadata) {

    Log.d(TAG, "initializeSession enter")
    runCatching {
      // The listener is set before startSession so that connection and publish callbacks raised
      // while the session starts reach this object.
      telnotraClient.setListener(this)

      // The asset id falls back to the session identifier when contentId is null. For example, a
      // null contentId with sessionIdentifier "abc" gives assetId "abc".
      telnotraClient.startSession(
        sessionStarted = telnotraMetadata.sessionStarted,
        assetId = telnotraMetadata.contentId ?: telnotraMetadata.sessionIdentifier,
        newSessionId = telnotraMetadata.sessionIdentifier,
        kvp = hashMapOf("tracking_id" to telnotraMetadata.trackingId)
      )

      Log.d(TAG, "startSession {${telnotraMetadata.sessionStarted.log()}}")
      // getSessionId is inside the same runCatching, so a failure here is reported as an
      // initialization error even after startSession has succeeded.
      Log.d(TAG, "starting session (id: ${telnotraClient.getSessionId()})")
    }.onFailure { error ->
      Log.e(TAG, "initializeSession error $error", error)
      addonManagerDelegate?.onAddonError(OcellusInitializationException(cause = error))
    }
    Log.d(TAG, "initializeSession exit")
  }

  // The lambda is called exactly once, so the same EventType instance is both logged and sent to
  // the client.
  override fun logEvent(kvp: HashMap<String, String>, tags: List<String>, eventType: () -> EventType ) {
    val eventTypeInstance = eventType()

    logTelnotraEvent(eventTypeInstance, logTag = TAG)

    // The pairs and tags are logged only when present, but they are passed to the client either
    // way.
    if (kvp.isNotEmpty()) {
      Log.d(TAG, "Key Value Pairs: $kvp")
    }
    if (tags.isNotEmpty()) {
      Log.d(TAG, "Tags: $tags")
    }

    safeLogEvent(telnotraClient, kvp, tags, eventTypeInstance)
  }

  override fun onConnectionEstablished(connectionStatus: ConnectionStatus) {
    // A ConnectionStatus that is neither Success nor Error is ignored without logging.
    if (connectionStatus is  ConnectionStatus.Success) {
      Log.d(TAG, "Connection Successful")
    } else if (connectionStatus is ConnectionStatus.Error) {
      val error = connectionStatus.exception
      Log.e(TAG, "Connection Error $error")
      addonManagerDelegate?.onAddonError(OcellusConnectionException(cause = error))
    }
  }

  override fun onEventPublished(event: Event) {
     logTelnotraEvent(event.eventType, event.timestamp, event.eventId)
  }

  override fun onMetricPublished(metric: Event) {
    Log.d(TAG, "Metric Published $metric")
  }

  override fun sessionDidStart(telnotraMetadata: TelnotraMetadata) {
    Log.d(TAG, "sessionDidStart enter")
    // setAsset catches its own failure, so the ContentChanged event is still sent when setting the
    // asset fails.
    setAsset(telnotraMetadata)
    safeLogEvent(telnotraClient, eventType =  EventType(ContentChanged(
      colorSpace = telnotraMetadata.colorSpace,
      contentId = telnotraMetadata.contentId ?: telnotraMetadata.sessionIdentifier,
      deliveryMethod = telnotraMetadata.deliveryMethod,
      drm = telnotraMetadata.drm,
      playlistName = telnotraMetadata.playlistName,
      playlistClipPosition = telnotraMetadata.playlistClipPosition
    )))

    Log.d(TAG, "sessionDidStart exit")
  }

  override fun updateAsset(telnotraMetadata: TelnotraMetadata) {
    Log.d(TAG, "updateAsset enter")
    setAsset(telnotraMetadata)
    Log.d(TAG, "updateAsset exit")
  }
}
