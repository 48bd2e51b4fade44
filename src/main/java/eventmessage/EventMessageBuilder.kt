/*
 * Collects tracked events into batches and hands each finished batch to the sendEventMessage
 * callback. configure must run first: it builds the stored EventMessage template, the type filter,
 * the batch limits and the tick timer, and add refuses events until then. Events reach the
 * template through add, which appends them on a main-thread coroutine. publishEventMessage,
 * serialized by publishMutex, sends when the count limit is hit or when a timer tick or flush asks
 * for pending events. After each send the pending list is emptied and the template is kept for the
 * next batch.
 */
package eventmessage

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import app.filter.DuplicateEventFilter
import app.filter.EventFilter
import app.filter.EventTypeFilter
import com.veldato.ocellussdk.client.getUnixTimeStamp
import com.veldato.ocellussdk.data.TelnotraConfiguration
import com.veldato.ocellussdk.data.RemoteConfiguration
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Asset
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Device
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Event
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.EventMessage
import com.veldato.ocellussdk.util.ipv4
import com.veldato.ocellussdk.util.ipv6
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.UUID

class EventMessageBuilder : EventFilter() {
    private var eventMessage: EventMessage? = null
    private var timer: CountDownTimer? = null
    var batchSeconds: Double = 0.0
    lateinit var sendEventMessage: (EventMessage, Int) -> Unit
    var sessionId: String = UUID.randomUUID().toString()
    var batchCount = 0
    private var eventFilter: EventTypeFilter? = null
    private var configuration: TelnotraConfiguration? = null
    var ipv4: String = ""
    var ipv6: String = ""
    var eventListener = DuplicateEventFilter(this)
    val publishMutex = Mutex()

    /**
     * Returns true once the event is queued on a coroutine, before it has actually been appended
     * or sent.
     */
    override fun add(eventName: String, event: Event): Boolean {
        if (eventMessage == null) return false
        CoroutineScope(Dispatchers.Main).launch {  publishEvent(event) }
        return true
    }

    private suspend fun publishPending(){
        publishEventMessage(null)
    }

    private suspend fun publishEvent(event: Event) {
        publishEventMessage(event)
    }

    private suspend fun publishEventMessage(event: Event?){
        // The lock keeps appends, the size check and the clearing of events from interleaving
        // between concurrent coroutines.
        publishMutex.lock()
        try {
            val eventMessage = eventMessage ?: return
            if (event != null) {
                // The list is read-only, so a mutable copy is extended and then assigned back.
                val events = eventMessage.events.toMutableList()
                events.add(event)
                eventMessage.events = events
            }
            // Send when the batch is full, or when flushing (no new event) with pending events
            val publish =
                (batchCount != 0 && eventMessage.events.size >= batchCount) ||
                    (event == null && eventMessage.events.isNotEmpty())

            if (publish) {
                // A fresh random Int is drawn for each send and passed to the callback next to the
                // message.
                val w = (Int.MIN_VALUE..Int.MAX_VALUE).random()
                val msg = EventMessage(eventMessage.header, eventMessage.events, eventMessage.app, eventMessage.asset, eventMessage.device, eventMessage.location)
                // When the template has no device, a new Device is made so the configured IP
                // addresses can still be attached.
                val deviceTemp = msg.device ?: Device()
                deviceTemp.ipv4 = ipv4
                deviceTemp.ipv6 = ipv6
                msg.device = deviceTemp
                msg.header.timestamp = getUnixTimeStamp()
                sendEventMessage(msg, w)
                // Cleared only after sendEventMessage returns, so a throwing callback leaves the
                // events pending.
                eventMessage.events = listOf()
                this.eventMessage = eventMessage
            }
        } finally {
            publishMutex.unlock()
        }

    }

    /**
     * batchSeconds is assigned before setupTimer, which reads it to decide whether ticks run.
     */
    fun configure(remoteConfiguration: RemoteConfiguration, telnotraConfiguration: TelnotraConfiguration) {
        configuration = telnotraConfiguration
        this.eventMessage =     EventMessage(
            header = telnotraConfiguration.header,
            events = listOf(),
            app = telnotraConfiguration.app,
            asset = telnotraConfiguration.asset,
            device = telnotraConfiguration.device,
            location = telnotraConfiguration.location
        )
        this.eventFilter = EventTypeFilter(
            remoteConfiguration.eventConfiguration.seek,
            remoteConfiguration.eventConfiguration.allow,
            remoteConfiguration.metricConfiguration.skip,
            remoteConfiguration.metricConfiguration.allow,
            eventListener
        )
        this.batchSeconds = remoteConfiguration.messageConfiguration.batchOptions.seconds
        remoteConfiguration.messageConfiguration.batchOptions.kiloBytes
        this.batchCount = remoteConfiguration.messageConfiguration.batchOptions.count
        this.ipv4 = ipv4(remoteConfiguration)
        this.ipv6 = ipv6(remoteConfiguration)
        setupTimer()
    }

    fun setAsset(asset: Asset?) {
        this.eventMessage?.asset = asset
    }

    fun setAssetId2(assetId: String) {
        this.eventMessage?.header?.assetId = assetId
    }

    /**
     * Stopping the timer first means no further ticks fire after the last pending batch is sent.
     */
    fun flush() {
        this.timer?.cancel()
        this.timer = null
        CoroutineScope(Dispatchers.Main).launch {  publishPending() }
        this.batchSeconds = 0.0
        this.sessionId = ""
    }

    fun updateSessionId(sessionId: String) {
        // Before configure there is no header to update, so the session id is left unchanged.
        val configuration = eventMessage ?: return
        this.sessionId = sessionId
        configuration.header.sessionId = sessionId
    }

    fun track(eventName: String, event: Event){
        this.eventFilter?.accept(eventName, event)
    }

    fun setupTimer() {
        timer?.cancel()
        timer = null
        // A zero or negative batch time turns off timed flushing, leaving only count-based and
        // manual sends.
        if (batchSeconds <= 0) {
            return
        }
        // The interval is captured now, so changing batchSeconds before the posted runnable runs
        // has no effect on it.
        val interval = batchSeconds
        Handler(Looper.getMainLooper()).post(Runnable { startTimer(interval) })
    }

    private inner class TickTimer internal constructor(interval: Long) :
        CountDownTimer(Long.MAX_VALUE, interval) {
        override fun onTick(millisUntilFinished: Long) {
            CoroutineScope(Dispatchers.Main).launch {  publishPending() }
        }

        override fun onFinish() {}

    }

    private fun startTimer(interval: Double) {
        // Seconds become milliseconds: 2.5 gives 2500 ms between ticks.
        timer = TickTimer((interval * 1000).toLong())
        timer!!.start()
    }
}
