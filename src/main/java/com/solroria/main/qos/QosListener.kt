/*
 * The callback contract between player-side code and a QoS display. A panel is attached with
 * initializeQosPanel and then shown or hidden. After that it is fed changes to identity, timing,
 * buffer and bitrate, plus ad, rebuffer and error events. Times arrive as ReTime, and the
 * implementer chooses how to present them.
 */
package com.solroria.main.qos

import com.solroria.adinsertion.qos.QosPanel
import com.solroria.common.models.EventStatusType
import com.solroria.common.time.ReTime

interface QosListener {
    fun initializeQosPanel(qos: QosPanel?)

    fun showPanel()
    fun hidePanel()

    fun onPidChanged(pid: String)
    fun onDeviceIpChanged(deviceIp: String)
    fun onSourceUrlChanged(sourceUrl: String)
    fun onDurationChanged(duration: ReTime)

    fun onProgramDateTimeChanged(programDateTime: ReTime)
    fun onCurrentBufferChanged(currentBuffer: Long)
    fun onCurrentTimeChanged(currentTime: ReTime)

    fun onBitrateChanged(bitrate: Int)
    fun onAdBreakStartedEvent(numberOfAdsInBreak: Int, numberOfAdBreaks: Int, seq: Int)
    fun onAdBreakCompleteEvent()
    fun onLeapChanged(eventStatus: EventStatusType)
    fun onDiscontinuityCountedEvent()
    fun onEmptyVastEvent()
    fun onAdStartedEvent(currentSequence: Int, url: String)
    fun onErrorCode(errorCode: Int)
    fun setVersion()
    fun onReBufferCount(bufferCount: Int)
    fun onReBufferTime(reBufferTime: ReTime)
    fun onStartTimeUpdated(startTime: ReTime)

}
