/*
 * Holds the avails of an ad tracking response and groups them into ad pods. composeAdBreaks walks
 * the avails in list order, sorting each avail's ads and tracking events, and chains an avail onto
 * the current pod when its start second equals the previous stop second. merge combines two
 * responses item by item through the keyed List.merge, while filterOut and sort map over each
 * avail.
 */
package com.cylara.cpc.player.bionic.ads.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.VisibleForTesting
import app.logging.Log2

data class TrackingData(
    @SerializedName("avails") val avails: List<Avail>? = null,
    @SerializedName("nextToken") val nextToken: String? = null
) {
    /**
     * Computed once on first read and not part of data class equality; null avails give an empty
     * list.
     */
    val adBreaks: List<AdPod> by lazy {
        composeAdBreaks(avails ?: listOf())
    }

    /**
     * Each avail is filtered with the same arguments; null avails stay null.
     */
    fun filterOut(secondsElapsed: Float, stepInSeconds: Float): TrackingData =
        copy(avails = avails?.map { it.filterOut(secondsElapsed, stepInSeconds) })

    /**
     * The incoming nextToken wins unless it is null, in which case this one's token is kept.
     */
    fun merge(that: TrackingData): TrackingData = TrackingData(
        avails.merge(that.avails),
        that.nextToken ?: nextToken
    )

    fun sort(): TrackingData = copy(avails = avails?.map { it.sort() })
}

private const val TAG = "AdsTrackingData"

@VisibleForTesting
internal val randomChars = ('a'..'z') + ('A'..'Z') + ('0'..'9')

/**
 * Example by start and stop second: 0–30, 30–60 and 90–120 give pods [0–30, 30–60] and [90–120]; a
 * gap, a missing start or a missing previous stop closes the pod, and an empty list gives no pods.
 */
@VisibleForTesting
internal fun composeAdBreaks(avails: List<Avail>): List<AdPod> {
    val res = mutableListOf<AdPod>()
    val buf = mutableListOf<Avail>()
    Log2.debug("$TAG", "[composeAdBreaks] avails.size: %s", avails.size)
    (0..avails.lastIndex).forEach { index ->
        val avail = avails[index].copyWithSortedAds()
        when {
            ///////////////////////////////  last Index  ///////////////////////////////
            index == avails.lastIndex && buf.isEmpty() -> {
                Log2.verbose("$TAG", "[composeAdBreaks] index(%s) == lastIndex(%s)", index, avails.lastIndex)
                buf += avail
                // The buffer is copied because it is cleared right after and reused for the next
                // pod.
                res += AdPod(ArrayList(buf))
                buf.clear()
            }
            ////////////////////////////////  no previous avail  ///////////////////////////////
            buf.lastOrNull() == null -> {
                Log2.verbose("$TAG", "[composeAdBreaks] prevAvail is null")
                buf += avail
            }
            ////////////////////////////////  continue  ///////////////////////////////
            else -> buf.lastOrNull()?.apply {
                // Times are truncated to whole seconds, so a stop of 30.4 and a start of 30.9 both
                // become 30 and count as contiguous.
                val prevAvailStopTime = stopTimeInSeconds?.toInt()
                val availStartTime = avail.startTimeInSeconds?.toInt()
                // With no previous stop there is nothing to chain to, so this avail closes the pod
                // it joins and the next avail starts fresh.
                if (prevAvailStopTime == null) {
                    Log2.verbose("$TAG", "[composeAdBreaks] prevAvailStopTime is null")
                    buf += avail
                    res += AdPod(ArrayList(buf))
                    buf.clear()
                } else when {
                    availStartTime == null -> {
                        Log2.verbose("$TAG", "[composeAdBreaks] availStartTime is null")
                        res += AdPod(ArrayList(buf))
                        buf.clear()
                        buf += avail
                    }
                    // A start after the previous stop, such as 60 after 30, is a gap.
                    availStartTime > prevAvailStopTime -> {
                        Log2.verbose(
                            "$TAG",
                            "[composeAdBreaks] availStartTime(%s) > prevAvailStopTime(%s)",
                            availStartTime,
                            prevAvailStopTime)
                        res += AdPod(ArrayList(buf))
                        buf.clear()
                        buf += avail
                    }
                    availStartTime == prevAvailStopTime -> {
                        Log2.verbose(
                            "$TAG",
                            "[composeAdBreaks] availStartTime(%s) == prevAvailStopTime(%s)",
                            availStartTime,
                            prevAvailStopTime)
                        buf += avail
                    }
                    else -> {
                        Log2.verbose(
                            "$TAG",
                            "[composeAdBreaks] unexpected; availStartTime: %s, prevAvailStopTime: %s",
                            availStartTime,
                            prevAvailStopTime)
                    }
                }
            }
        }
    }

    // Emits the pod still being built when the loop ends on a chained avail.
    if (buf.isNotEmpty()) {
        res += AdPod(ArrayList(buf))
    }

    return res
}

/**
 * Tracking events are ordered by start time (or fallback) then event type, and ads by start time;
 * sortedWith is stable, and compareBy puts null keys first.
 */
private fun Avail.copyWithSortedAds(): Avail =
    copy(
        ads = ads?.map { ad ->
            // sort tracking events
            ad.copy(
                trackingEvents = ad.trackingEvents?.sortedWith(
                    compareBy(
                        { trackingEvent ->
                            trackingEvent.startTimeInSecondsOrFallback
                        },
                        { trackingEvent ->
                            trackingEvent.eventType
                        }
                    )
                )
            )
        }?.sortedWith(
            compareBy { ad ->
                ad.startTimeInSecondsOrFallback
            }
        )
    )

// Items sharing a key are merged; items without a key are kept as they are.
@VisibleForTesting
internal fun <T : Mergeable> List<T>?.merge(that: List<T>?): List<T> =
    if (this == null) that ?: emptyList()
    else if (that == null) this
    else {
        (this + that).distinctBy { it.key }.run {
            val thisMap = this@merge.associateBy { it.key }
            val thatMap = that.associateBy { it.key }
            mapNotNull { item ->
                val key = item.key
                if (key == null) item
                else {
                    val from = thisMap[key]
                    val to = thatMap[key]

                    // A key in one list keeps that item; a key in both becomes from.merge(to).
                    // Example: this [A1, B1] and that [B2, C2] give [A1, B1.merge(B2), C2], in the
                    // order of first appearance.
                    when {
                        from == null -> to
                        to == null -> from
                        else -> from.merge(to) as T
                    }
                }
            }
        }
    }
