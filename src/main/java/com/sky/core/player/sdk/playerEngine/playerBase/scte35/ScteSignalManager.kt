/*
 * Keeps signals, each a pair of a time and a string, and hands them out by time range without
 * repeats. extractNewSignals checks each incoming signal against everything already recorded and
 * appends the new ones to both the permanent seen list and a pending list. getAllSignals reads the
 * seen list without changing it, while getNewSignals drains matching entries from the pending
 * list, so each is returned there at most once. Every method locks on previouslySeenSignals, and
 * clearSignals empties both lists together.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.scte35

import androidx.annotation.VisibleForTesting

class ScteSignalManager {

    @VisibleForTesting
    val previouslySeenSignals: MutableList<Pair<Long, String>> = arrayListOf()
    /**
     * Holds signals accepted by extractNewSignals but not yet drained by getNewSignals; it is
     * guarded by the lock on previouslySeenSignals, not by its own monitor.
     */
    private val unprocessedSignals = arrayListOf<Pair<Long, String>>()

    fun clearSignals() {
        synchronized(previouslySeenSignals) {
            unprocessedSignals.clear()
            previouslySeenSignals.clear()
        }
    }

    fun extractNewSignals(signals: List<Pair<Long, String>>): List<Pair<Long, String>> {
        synchronized(previouslySeenSignals) {
            val newSignals = mutableListOf<Pair<Long, String>>()
            for (signal in signals) {
                // Pair equality compares both the time and the string, so the same string at a
                // different time counts as new.
                val hasBeenProcessedBefore = previouslySeenSignals.contains(signal)
                // Only process signals with a positive time, ignore others. Also ignore signals we've processed before.
                if (signal.first > 0 && !hasBeenProcessedBefore) {
                    newSignals += signal
                }
            }

            unprocessedSignals += newSignals
            previouslySeenSignals += newSignals
            return newSignals
        }
    }

    fun getAllSignals(range: Pair<Long, Long>): List<Pair<Long, String>> {
        val signals = mutableListOf<Pair<Long, String>>()
        synchronized(previouslySeenSignals) {
            previouslySeenSignals.forEach {
                // Both bounds are inclusive, so the range (100, 200) returns signals at 100 and at
                // 200.
                if(it.first >= range.first && it.first <= range.second) {
                    signals += it
                }
            }
        }
        return signals
    }

    fun getNewSignals(range: Pair<Long, Long>): List<Pair<Long, String>> {
        val signals = mutableListOf<Pair<Long, String>>()
        synchronized(previouslySeenSignals) {
            val it = unprocessedSignals.iterator()
            while (it.hasNext()) {
                val signal = it.next()
                if (signal.first >= range.first && signal.first <= range.second) {
                    signals += signal
                    // Removing through the iterator drops the signal from the pending list during
                    // the loop, so a later overlapping range won't return it again; signals
                    // outside the range stay pending.
                    it.remove()
                }
            }
        }
        return signals
    }
}
