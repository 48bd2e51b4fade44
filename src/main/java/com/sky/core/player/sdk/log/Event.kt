/*
 * Wraps a stage enum constant in a typed event that records monotonic and wall-clock times when it
 * is constructed. The subclass name becomes the group and the constant becomes the name.
 */
package com.sky.core.player.sdk.log

import android.os.SystemClock

internal sealed class Event(private val type: Enum<*>) {
    /**
     * Monotonic clock reading, so intervals between events are unaffected by wall-clock changes.
     */
    var timestamp: Long = SystemClock.elapsedRealtime()
    val systemTime = System.currentTimeMillis()

    /**
     * Taken from the runtime subclass, so Event.DRM gives "DRM".
     */
    val groupName: String = this::class.java.simpleName
    val name: String = type.name

    /**
     * Matches the first declared constant, e.g. RequestEventType.Requesting.
     */
    internal val isStart get() = type == type::class.java.enumConstants!![0]
    /**
     * Matches the last declared constant, e.g. SessionEventType.Playing.
     */
    internal val isEnd get() = type == type::class.java.enumConstants!!.last()

    data class OVP(val ovpRequest: RequestEventType) : Event(ovpRequest)
    data class DRM(val drmStatus: RequestEventType) : Event(drmStatus)
    data class VAC(val vacRequest: RequestEventType) : Event(vacRequest)
    data class Ads(val adsRequestEventType: RequestEventType) : Event(adsRequestEventType)
    data class PEI(val playerEngineEventType: PlayerEngineEventType) : Event(playerEngineEventType)
    data class Monitoring(val monitoringEvent: MonitoringEventType) : Event(monitoringEvent)
    data class Session(val sessionEvent: SessionEventType) : Event(sessionEvent)
    data class Addon(val addonEvent: AddonEventType) : Event(addonEvent)
}
