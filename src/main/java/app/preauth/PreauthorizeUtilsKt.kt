/*
 * Helpers for the preauthorize code: a null-returning first-character read, a channel-key lookup
 * in a pending queue, coast resolution for cable channels, and date parsing with a fallback.
 */
package app.preauth

import app.logging.Log2
import app.preauth2.ChannelKey
import app.preauth2.PreauthorizedPending
import app.preauth2.ProgramId
import app.preauth2.StreamAccess
import java.text.DateFormat
import java.util.ArrayDeque
import java.util.Date

// Only the emptiness of the string is checked, not the index itself.
private fun String.charOrNull(index: Int): Char? = if (length > 0) this[index] else null

/**
 * An empty string gives null; "abc" gives 'a'.
 */
internal val String.firstChar: Char? get() = charOrNull(0)

internal fun ArrayDeque<PreauthorizedPending>.hasStream(streamId: ChannelKey): Boolean {
    return find { it.channelKey == streamId } != null
}

// A cable channel without a coast takes the user's coast.
internal fun resolveStream(programId: ProgramId, cableChannelIds: Array<String>, userCoast: StreamAccess): ChannelKey {
    return when (programId.channelKey.coast) {
        StreamAccess.NONE -> {
            when (cableChannelIds.contains(programId.channelId)) {
                true -> {
                    // Example: a key with coast NONE whose channelId is in cableChannelIds, with
                    // userCoast X, becomes a copy with coast X; if userCoast is also NONE, the key
                    // is unchanged.
                    when (userCoast) {
                        StreamAccess.NONE -> programId.channelKey
                        else -> programId.channelKey.copy(coast = userCoast)
                    }
                }
                else -> programId.channelKey
            }
        }
        else -> programId.channelKey
    }
}

/**
 * Returns the parsed date, or Date(fallback) in epoch milliseconds when parse gives null or
 * throws; any Throwable is caught and logged.
 */
internal fun DateFormat.parseDate(timeIssued: String, fallback: Long): Date {
    return try {
        parse(timeIssued) ?: Date(fallback)
    } catch (e: Throwable) {
        Log2.info("PreauthorizeManager", "[parseDate] failed(%s): %s", timeIssued, e)
        Date(fallback)
    }
}
