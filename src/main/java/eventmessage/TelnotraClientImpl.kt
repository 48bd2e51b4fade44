/*
 * Collects events and metrics from the host app, stamps each with a sequence number, drops repeats
 * that arrive too soon, and hands the rest to eventStore, whose send callback passes each
 * resulting message and id to the HTTP tracker. initialize must run first: it sets the base URL
 * and fetches remote configuration in the background, falling back to a saved or default
 * configuration on error. Until applyConfiguration runs, logged events wait in pendingEvents and
 * are then replayed. Depending on storageType, outgoing messages are held in the database or an
 * in-memory map until the tracker calls back with their id, which removes them and notifies the
 * listener per event. Logging needs an active session from startSession, and stopSession resets
 * the sequence and prepares a fresh session id.
 */
package eventmessage

import android.content.Context
import android.util.Log
import app.telnotra.TelnotraApis
import com.veldato.ocellussdk.client.EventStorageType
import com.veldato.ocellussdk.client.TelnotraClient
import com.veldato.ocellussdk.client.TelnotraClientListener
import com.veldato.ocellussdk.client.TelnotraMetric
import com.veldato.ocellussdk.client.unixTimeStamp
import com.veldato.ocellussdk.data.TelnotraConfiguration
import com.veldato.ocellussdk.data.RemoteConfiguration
import com.veldato.ocellussdk.database.TelnotraDatabase
import com.veldato.ocellussdk.messages.telnotra.events.v1.SessionEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.SessionStarted
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Asset
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Event
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.EventMessage
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.EventType
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Header
import com.veldato.ocellussdk.util.FetchConfigurationCallStatus
import com.veldato.ocellussdk.util.GsonMapper
import com.veldato.ocellussdk.util.Result
import com.veldato.ocellussdk.util.Utils
import com.veldato.ocellussdk.util.getName
import com.veldato.ocellussdk.util.validate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import telnotra.client.TelnotraClientRepository
import telnotra.client.TelnotraHttpClient
import storage.StoredMessage
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal class TelnotraClientImpl(
    private val configuration: TelnotraConfiguration,
    private val context: Context,
) : TelnotraClient {

    /**
     * Built in init from the shared database's DAO; serves configuration lookups and the stored
     * copies of outgoing messages.
     */
    private val database: TelnotraClientRepository
    private val tracker = TelnotraHttpClient()
    private val eventStore: SessionEvent
    private var initialized = false
    /**
     * Advanced by orderStep for every accepted event and reset to 0 by stopSession; with the
     * default step 2 the first event gets 2, the next 4. UInt addition wraps on overflow.
     */
    private var sequence: UInt = 0u
    /**
     * Non-null only between startSession and stopSession; logEvent and logMetric drop calls while
     * it is null.
     */
    private var sessionId: String? = null
    private var listener: TelnotraClientListener? = null
    /**
     * Outgoing messages keyed by message id when storageType is IN_MEMORY; entries are added in
     * the send callback and removed in the tracker's delete callback, hence the concurrent map.
     */
    private val inMemoryEvents = ConcurrentHashMap<Int, EventMessage>()
    /**
     * Holds events logged before configuration is applied, and also serves as the lock guarding
     * initialized.
     */
    private val pendingEvents = LinkedList<Event>()
    private val mapper = GsonMapper()
    private var orderStep: UInt = 2u
    private val lastSentTimes = LinkedHashMap<String, Double>()
    /**
     * Minimum seconds between two accepted events of the same name; the default limits "heartbeat"
     * to one per 10 seconds until the remote eventsToSkip replaces it.
     */
    private var skipIntervals: Map<String, Double> = mapOf("heartbeat" to 10.0)
    private val storageType: EventStorageType = configuration.storageType
    /**
     * Moves to INITIATED when the fetch starts, then to SUCCESS or to the status carried by the
     * error result.
     */
    var fetchConfigurationCallStatus: FetchConfigurationCallStatus = FetchConfigurationCallStatus.DEFAULT

    init {
        val telnotraDatabase = TelnotraDatabase.getDatabase(context)
        database = TelnotraClientRepository(telnotraDatabase.dao())
        eventStore = SessionEvent()
    }

    /**
     * Prefers the configuration that fetchConfiguration saved earlier and falls back to the
     * default for the proposition; null only if both are missing.
     */
    private fun loadConfiguration(proposition: Header.Proposition): RemoteConfiguration? {
        return Utils.getConfiguration(context)
            ?: Utils.getDefaultConfiguration(context, proposition)
    }

    /**
     * Looks up configuration by proposition name, profile, persona and platform. A success with a
     * configuration is validated, saved for later fallback and applied; a success with no
     * configuration applies nothing, so initialized stays false and events keep queuing.
     */
    private suspend fun fetchConfiguration(telnotraConfiguration: TelnotraConfiguration) = coroutineScope {
        when (val result = database.getConfiguration(
            getName(
                telnotraConfiguration.header.proposition
            ), telnotraConfiguration.header.profileId, telnotraConfiguration.header.personaId, telnotraConfiguration.platform
        )) {
            is Result.Success -> {
                Log.v("Telnotra", "getConfiguration Success")
                fetchConfigurationCallStatus = FetchConfigurationCallStatus.SUCCESS
                result.configuration?.let {
                    val c = validate(it)
                    Utils.saveConfiguration(context, c)
                    applyConfiguration(c, telnotraConfiguration)
                }
            }
            is Result.Error -> {
                Log.v("Telnotra", "getConfiguration Error")
                fetchConfigurationCallStatus = result.message
                loadConfiguration(
                    telnotraConfiguration.header.proposition
                )?.let {
                    applyConfiguration(it, telnotraConfiguration)
                }
            }
        }

    }

    private fun applyConfiguration(
        remoteConfiguration: RemoteConfiguration,
        telnotraConfiguration: TelnotraConfiguration
    ) {
        // IN_DATABASE saves the JSON copy before publishing, inside the same coroutine, so the
        // copy exists by the time delivery can be confirmed; IN_MEMORY keeps the message object;
        // any other type publishes without keeping a copy.
        eventStore.setSendCallback { message, messageId ->
            when (storageType) {
                EventStorageType.IN_DATABASE -> {
                    val stringMessage = mapper.toJson(message)
                    CoroutineScope(Dispatchers.Default).launch {
                        database.saveMessage(
                            StoredMessage(
                                stringMessage,
                                messageId
                            )
                        )
                        tracker.publishMessage(message, messageId)
                    }

                }
                EventStorageType.IN_MEMORY -> {
                    inMemoryEvents[messageId] = message
                    tracker.publishMessage(message, messageId)
                }
                else -> tracker.publishMessage(message, messageId)
            }
        }
        orderStep = remoteConfiguration.messageConfiguration.orderStep
        skipIntervals = remoteConfiguration.messageConfiguration.eventsToSkip
        // Called by the tracker with a message id; the held copy is removed and its events
        // forwarded to the listener. An unknown id is ignored, and for other storage types the
        // listener is never notified.
        tracker.setDeleteMessageFromDb { messageId: Int ->
            when (storageType) {
                EventStorageType.IN_DATABASE -> {
                    CoroutineScope(Dispatchers.Default).launch {
                        val storedMessage = database.getMessageById(messageId)
                        storedMessage ?: return@launch
                        database.deleteMessage(messageId)
                        val message: EventMessage = mapper.fromJson(
                            storedMessage.message,
                            EventMessage::class.java
                        )
                        dispatchEvents(message)
                    }

                }
                EventStorageType.IN_MEMORY -> {
                    if (inMemoryEvents.containsKey(messageId)) {
                        val message: EventMessage = inMemoryEvents[messageId]!!
                        inMemoryEvents.remove(
                            messageId
                        )
                        dispatchEvents(message)
                    }
                }
                else -> {}
            }
        }

        tracker.setSendAbortedMessagesToBackend(sendAbortedMessagesCallback(this))
        tracker.setTelnotraClientListener(listenerConsumer(this))
        tracker.configure(remoteConfiguration)
        eventStore.configure(
            remoteConfiguration,
            telnotraConfiguration = telnotraConfiguration
        )
        // Setting initialized and draining under the same lock that logEvent and logMetric use
        // means each concurrent event is either queued before the drain or tracked directly
        // afterwards, never stranded in the list.
        synchronized(pendingEvents) {
            initialized = true
            // Pushes the store's current session id to both store and tracker now that both are
            // configured.
            val currentSessionId = eventStore.getSessionId()
            eventStore.updateSessionId(currentSessionId)
            tracker.setSessionId(currentSessionId)
            tracker.sendAbortedMessagesToBackend()

            // Track the events that were logged before the configuration was applied
            for (event in pendingEvents) {
                // For events the name is eventType.toString(); for metrics the metric's name, else
                // the custom metric's name; other payload types give null, which toString turns
                // into the text "null".
                val eventName = when (event.payloadType) {
                    Event.PayloadType.PAYLOAD_TYPE_EVENT -> {
                        event.eventType.toString()
                    }

                    Event.PayloadType.PAYLOAD_TYPE_METRIC -> {
                        if (event.eventType.metric != null) event.eventType.metric?.name?.toString() else event.eventType.customMetric?.name
                    }

                    else -> null
                }
                eventStore.track(eventName.toString(), event)
            }
            pendingEvents.clear()
        }
    }

    /**
     * One listener call per event in the message, chosen by payload type; other types, or no
     * listener set, produce no call.
     */
    private fun dispatchEvents(eventMessage: EventMessage){
        for (event in eventMessage.events) {
            when (event.payloadType) {
                Event.PayloadType.PAYLOAD_TYPE_EVENT -> {
                    listener?.onEventPublished(
                        event
                    )
                }
                Event.PayloadType.PAYLOAD_TYPE_METRIC -> {
                    listener?.onMetricPublished(
                        event
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Returns before configuration is applied because the fetch runs on the Default dispatcher;
     * events logged in the meantime are queued.
     */
    fun initialize() {
        val region = Utils.regionPrefix(configuration.header.proposition)
        val primaryBaseUrl = TelnotraApis.getPrimaryBaseUrl()
        TelnotraApis.initCache(context)
        // The environment URL is a format template whose placeholder receives the region prefix.
        val baseUrl = String.format(configuration.env.url, region)
        TelnotraApis.setPrimaryBaseUrl(baseUrl)
        CoroutineScope(Dispatchers.Default).launch {
            fetchConfigurationCallStatus = FetchConfigurationCallStatus.INITIATED
            fetchConfiguration(configuration)
        }
    }

    override fun getSessionId(): String? {
       return sessionId
    }

    /**
     * Drops the call without a session or when throttled; otherwise numbers the event and either
     * queues it or tracks it.
     */
    override fun logEvent(
        eventType: EventType,
        kvp: HashMap<String, String>,
        tags: List<String>
    ) {
        if (sessionId == null) {
            Log.v("Telnotra", "Attempting to log event without active session - please start a session")
            return
        }

        var eventName = getName(eventType)
        val currentTime = System.currentTimeMillis().toDouble() / 1000

        // Check if the event should be skipped
        if (lastSentTimes.containsKey(eventName) && skipIntervals.containsKey(eventName)) {
            val lastSentTime: Double = lastSentTimes[eventName]!!

            val skipInterval: Double = skipIntervals[eventName]!!

            if ((currentTime - lastSentTime) < skipInterval) {
                return // Skip this event
            }
        }

        // Update sequence number
        sequence = sequence + orderStep

        val eventObject = Event(
            unixTimeStamp,
            UUID.randomUUID().toString(),
            sequence,
            Event.PayloadType.PAYLOAD_TYPE_EVENT,
            eventType,
            kvp,
            tags,
            eventName
        )

        synchronized(pendingEvents) {
            if (!initialized) {
                pendingEvents.add(eventObject)
                // Returning here skips the lastSentTimes update, so queued events do not start a
                // throttle window.
                return
            }
        }

        // Only tracked events record their time, so the throttle window counts from the last
        // tracked event.
        eventStore.track(eventName, eventObject)

        // Update last sent time for throttling
        lastSentTimes[eventName] = currentTime

    }

    /**
     * Same flow as logEvent, with the metric wrapped into an EventType and the payload type set to
     * metric.
     */
    override fun logMetric(
        telnotraMetric: TelnotraMetric,
        kvp: HashMap<String, String>,
        tags: List<String>
    ) {

        if (sessionId == null) {
            Log.v("Telnotra", "Attempting to log metric without active session - please start a session")
            return
        }
        // The metric wins when both are set; when metric is null, customMetric must be non-null or
        // the !! throws.
        val eventType = if (telnotraMetric.metric != null) {
            EventType(telnotraMetric.metric!!)
        } else {
            EventType(telnotraMetric.customMetric!!)
        }
        var eventName = getName(eventType)

        val currentTime = System.currentTimeMillis().toDouble() / 1000

        // Check if the event should be skipped
        if (lastSentTimes.containsKey(eventName) && skipIntervals.containsKey(eventName)) {
            val lastSentTime: Double = lastSentTimes[eventName]!!
            val skipInterval: Double = skipIntervals[eventName]!!

            if ((currentTime - lastSentTime) < skipInterval) {
                return // Skip this event
            }
        }

        // Update sequence number
        sequence = sequence + orderStep

        val eventObject = Event(
            unixTimeStamp,
            UUID.randomUUID().toString(),
            sequence,
            Event.PayloadType.PAYLOAD_TYPE_METRIC,
            eventType,
            kvp,
            tags,
            eventName
        )

        synchronized(pendingEvents) {
            if (!initialized) {
                pendingEvents.add(eventObject)
                return
            }
        }

        eventStore.track(eventName, eventObject)

        // Update last sent time for throttling
        lastSentTimes[eventName] = currentTime
    }

    override fun setAsset(asset: Asset) {
        eventStore.setAsset(asset)
    }

    override fun setListener(telnotraClientListener: TelnotraClientListener) {
        listener = telnotraClientListener
    }

    /**
     * Ends any running session first, which logs SessionEnded and resets the sequence, then logs
     * SessionStarted as the first event of the new session.
     */
    override fun startSession(
        sessionStarted: SessionStarted,
        assetId: String,
        asset: Asset?,
        newSessionId: String?,
        kvp: HashMap<String, String>,
        tags: List<String>
    ) {
        if (sessionId != null) {
            Log.v("Telnotra", "Started session without stopping previous one - stopping it now.")
            stopSession()
        }
        // Without a caller-supplied id, the session uses whatever id the store already holds, such
        // as the random one set by the last stopSession.
        if (newSessionId != null) {
            eventStore.setSessionId2(newSessionId)
        }
        sessionId = eventStore.getSessionId()
        eventStore.setAssetId2(assetId)

        eventStore.updateSessionId(sessionId!!)
        tracker.setSessionId(sessionId!!)

        asset?.let { eventStore.setAsset(it) }
        logEvent(EventType(sessionStarted), kvp, tags)
    }

    override fun stopSession(
        kvp: HashMap<String, String>,
        tags: List<String>
    ) {
        // Without an active session nothing is logged and no state changes.
        if (sessionId == null) {
            Log.v("Telnotra", "Attempting to log event without active session - please start a session")
            return
        }
        // Logged while sessionId is still set, since logEvent drops calls without a session.
        logEvent(EventType(SessionEnded()), kvp, tags)
        eventStore.reset()

        // Reset session
        sequence = 0u
        sessionId = null
        // Prepares the id the next startSession will use when no id is passed.
        eventStore.setSessionId2(UUID.randomUUID().toString())
    }
}
