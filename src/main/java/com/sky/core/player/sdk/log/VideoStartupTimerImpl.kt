/*
 * Records video startup timing events and, on flush, turns them into a per-group breakdown of
 * startup time. log, setPrefetchEvents and flush each launch an undispatched coroutine on the
 * injected scope, and all three take one mutex before touching the shared event queue, the
 * prefetch classes or the totals map. log appends an event and stores that group's span since the
 * first event of the same class. flush collapses prefetched stages, sums start-to-end spans per
 * class, publishes vstOutput and the totals, then empties both queues. Events pile up across log
 * calls until a flush finds them.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.log

import android.annotation.SuppressLint
import app.player.session.SessionStartupStage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import java.util.TimeZone
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import kotlin.math.roundToLong
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import playerutil.exceptionHandler

class VideoStartupTimerImpl(kodein: DI) : VideoStartupTimer {
    /**
     * The added SupervisorJob keeps one failed launch from cancelling the others on this scope.
     */
    private val asyncCoroutineScope =
        kodein.direct.instance<CoroutineScope>("ASYNC_COROUTINE_SCOPE") + SupervisorJob()
    private val videoStartupTimerMutex = Mutex()

    override var vstOutput: String? = null
        private set
    private var vstItems: MutableMap<String, Long> = mutableMapOf()

    /**
     * Kept in arrival order, so first() is the earliest logged event and serves as the zero point
     * for totals.
     */
    private val events: Queue<Event> = LinkedList()
    private val prefetchEvents: Queue<Class<out Event>> = LinkedList()

    override fun log(event: Event) {
        asyncCoroutineScope.launch(exceptionHandler, start = CoroutineStart.UNDISPATCHED) {

            videoStartupTimerMutex.withLock {
                events.offer(event)
                try {

                    // first() cannot fail here because offer just added an event. For example, a
                    // first event at 1000 and this one at 1450 give a total of 450.
                    val total = event.timestamp - events.first().timestamp

                    // When this is the first event of its class, the match is the event itself, so
                    // groupTotal is 0 and the map below is not updated.
                    val start = events.firstOrNull { it.javaClass == event.javaClass }
                    val groupTotal = if (start != null) event.timestamp - start.timestamp else 0L

                    val time = sdf.format(Date(event.systemTime))
                    Logger.debug(TAG) {
                        """${event.groupName} ${event.name} at $time,
                        Group Total : ${formatTimestamp(groupTotal)} ; 
                        Total : ${formatTimestamp(total)}
                    """.trimIndent()
                    }
                    if (groupTotal > 0) {
                        // Keyed by group name, so a later event of the same group overwrites the
                        // earlier value.
                        vstItems[event.groupName] = groupTotal
                    }
                } catch (e: Exception) {
                    Logger.error(TAG, e) { "Exception while logging" }
                }
            }
        }
    }

    override fun setPrefetchEvents(events: Queue<SessionStartupStage>) {
        asyncCoroutineScope.launch(exceptionHandler, start = CoroutineStart.UNDISPATCHED) {
            videoStartupTimerMutex.withLock {
                // Stages with no mapped class are dropped, and duplicates are kept.
                prefetchEvents.addAll(events.mapNotNull {
                    toVSTEventClass(it)
                })
            }
        }
    }

    override fun flush(callback: () -> Unit) {
        asyncCoroutineScope.launch(exceptionHandler, start = CoroutineStart.UNDISPATCHED) {
            videoStartupTimerMutex.withLock {
                // Runs under the mutex, so it cannot interleave with a log call.
                resetPrefetchTimestamps()
                if (events.isNotEmpty()) {
                    // Span from the first to the last Session event.
                    val total = delta(Event.Session::class.java)
                    val notMonitoring = accumulatedDelta(Event.Monitoring::class.java)
                    // Monitoring time is taken out of the session span. For example, a session
                    // span of 5000 with 1200 monitoring gives a VST of 3800.
                    val vst = total - notMonitoring

                    var output = "Stats :\nTotal VST : ${formatTimestamp(vst)}\n"

                    val all = events.filter { it !is Event.Session && it !is Event.Monitoring }
                    val nonRepeating = all.distinctBy { it.javaClass }
                    // Each class is counted once, so this is the denominator for the per-group
                    // percentages.
                    val allDelta = nonRepeating.sumOf { accumulatedDelta(it.javaClass).toInt() }

                    val filteredEvents = events.filter { it !is Event.Session && it !is Event.Monitoring }
                    val uniqueEvents = filteredEvents.distinctBy { it.javaClass }
                    uniqueEvents.forEach {
                        val timestamp = accumulatedDelta(it.javaClass)
                        // For example, 300 out of an allDelta of 1200 prints 25.
                        val percentage = percentage(timestamp, allDelta)
                        output += "${it.groupName} : ${formatTimestamp(timestamp)} - $percentage%\n"
                    }
                    output += "Not monitoring : ${formatTimestamp(notMonitoring)}"

                    Logger.debug(TAG) { output }
                    vstOutput = output
                    vstItems["Not monitoring"] = notMonitoring
                    vstItems["Total VST"] = vst

                    events.clear()
                    prefetchEvents.clear()
                }
                // Called even when there was nothing to report, and still under the mutex.
                callback.invoke()
            }
        }
    }

    override val vstTotals get() = vstItems.map { VideoStartupTimeDataItem(it.key, it.value) }

    /**
     * The GMT formatter renders a duration as clock time, so 1500 ms prints as 00:00:01.500.
     * Durations of 24 hours or more wrap around.
     */
    private fun formatTimestamp(timestamp: Long) = gmtSDF.format(Date(timestamp))

    private fun delta(eventClass: Class<out Event>): Long {
        return events(eventClass).filterTrivial()?.let {
            // The span is measured from the first to the last event of this class.
            it.last().timestamp - it.first().timestamp
        } ?: 0L
    }

    /**
     * Each end event adds the time since the most recent start, and other events add 0. For
     * example, start 100, end 250, start 400, end 450 sums to 150 + 50 = 200.
     */
    private fun accumulatedDelta(eventClass: Class<out Event>): Long {
        var prevTimestamp: Long = 0
        return events(eventClass).filterTrivial()?.let { saidEvents ->
            saidEvents.sumOf { event ->
                if (event.isStart) {
                    prevTimestamp = event.timestamp
                    0L
                } else if (event.isEnd) {
                    event.timestamp - prevTimestamp
                } else {
                    0L
                }
            }
        } ?: 0L
    }

    private fun events(eventClass: Class<out Event>) = events.filter { it.javaClass == eventClass }

    /**
     * A zero total gives 0 instead of dividing by zero.
     */
    private fun percentage(delta: Long, accumulatedTotal: Int) = accumulatedTotal.takeIf { it != 0 }
        ?.let { total -> (delta.toDouble() / total * 100.0).takeIf { !it.isNaN() }?.roundToLong() }
        ?: 0L

    /**
     * For each prefetched class, the first end event of each group is given the first start's
     * timestamp, so that pair adds nothing in accumulatedDelta. flush runs this before any of its
     * sums.
     */
    private fun resetPrefetchTimestamps() {
        prefetchEvents.forEach { eventClass ->
            val delta = events.filter { it.javaClass == eventClass }
            val startEventByIdMap = delta.groupBy { it.groupName }
            startEventByIdMap.forEach { (_, relatedEvents) ->
                val startVstEvent = relatedEvents.firstOrNull { it.isStart }
                val endVstEvent = relatedEvents.firstOrNull { it.isEnd }
                startVstEvent?.timestamp?.let { endVstEvent?.timestamp = it }
            }
        }
    }

    /**
     * Only these four stages have a timer class, and every other stage maps to null.
     */
    private fun toVSTEventClass(it: SessionStartupStage): Class<out Event>? = when (it) {
        SessionStartupStage.MakingPlayoutRequest -> Event.OVP::class.java
        SessionStartupStage.ActivatingDrm -> Event.DRM::class.java
        SessionStartupStage.FetchingAds -> Event.Ads::class.java
        SessionStartupStage.AddonManagerInitStart -> Event.Addon::class.java
        else -> null
    }

    private companion object {
        const val TAG = "CVSDKLogger"

        const val TIMESTAMP_FORMAT = "HH:mm:ss.SSS"

        /**
         * Uses the default time zone, so log shows the event's wall-clock time rather than a
         * duration.
         */
        @SuppressLint("SimpleDateFormat")
        val sdf = SimpleDateFormat(TIMESTAMP_FORMAT)

        @SuppressLint("SimpleDateFormat")
        val gmtSDF = SimpleDateFormat(TIMESTAMP_FORMAT).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }

        // Null when there is nothing to measure: no events, or first and last are the same event
        private fun List<Event>.filterTrivial(): List<Event>? = if (isEmpty() || first() == last()) null else this
    }
}
