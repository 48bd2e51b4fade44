package com.cylara.playback_auth.preauth

import app.logging.Log2
import com.cylara.playback_auth.preauth.model.ChannelKey
import com.cylara.playback_auth.preauth.model.Coast
import com.cylara.playback_auth.preauth.model.PreauthorizedPending
import com.cylara.playback_auth.preauth.model.ProgramId
import java.text.DateFormat
import java.util.ArrayDeque
import java.util.Date

/**
 * Resolves the stored-cache key of [pid] for [coast].
 *
 * If the program key was preauthorized with [Coast.NONE], its channelId is listed in [rules]
 * and [coast] is not [Coast.NONE], returns the key with [coast]; otherwise returns the
 * original program key.
 */
internal fun resolveAuthorization(pid: ProgramId, rules: Array<String>, coast: Coast): ChannelKey {
    // Only keys stored with no coast can be widened. For example, a NONE key whose channel is in
    // rules, looked up with a specific coast, becomes that key with that coast.
    return when (pid.key.coast) {
        Coast.NONE -> when {
            rules.contains(pid.channelId) -> when (coast) {
                Coast.NONE -> pid.key
                else -> pid.key.copy(coast = coast)
            }
            else -> pid.key
        }
        else -> pid.key
    }
}

/**
 * The only guard is against an empty string, so an index past the end still throws. firstChar
 * always passes 0, which is safe here.
 */
private fun charAtOrNull(s: String, index: Int): Char? {
    return if (s.isNotEmpty()) {
        s[index]
    } else {
        null
    }
}

internal fun firstChar(s: String): Char? {
    return charAtOrNull(s, 0)
}

/**
 * Compares by key only, so a pending entry with the same key but other fields still counts as
 * present.
 */
internal fun containsEntry(deque: ArrayDeque<PreauthorizedPending>, key: ChannelKey): Boolean {
    return deque.any { it.key == key }
}

/**
 * Never throws. A parse error or null result yields Date(now), and parse errors are logged.
 */
internal fun parseDate(dateFormat: DateFormat, value: String, now: Long): Date {
    return try {
        dateFormat.parse(value) ?: Date(now)
    } catch (ex: Throwable) {
        Log2.error("PreauthorizeManager", "[parseDate] failed(%s): %s", value, ex)
        Date(now)
    }
}
