/*
 * Holds playlist header values (version, target duration, discontinuity sequence) with timing. Its
 * ids come from a counter kept apart from the content tags, so a header id may match a content tag
 * id.
 */
package com.cylara.cpc.player.bionic.manifest

import java.util.concurrent.atomic.AtomicInteger

/** The headers' own counter of ids. */
private val headerIdGenerator = AtomicInteger()

data class SegmentHeaderTag(
    val id: Int = headerIdGenerator.incrementAndGet(),
    var version: Int,
    var targetDuration: Int,
    var discontinuitySequence: Int,
    override var programDateTime: Long,
    override var durationMs: Long
) : SegmentTag() {

    // Unlike SegmentContentTag, equality includes the generated id, so two headers built
    // separately with default ids never match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SegmentHeaderTag) return false
        if (id != other.id) return false
        if (version != other.version) return false
        if (targetDuration != other.targetDuration) return false
        if (discontinuitySequence != other.discontinuitySequence) return false
        if (programDateTime != other.programDateTime) return false
        return durationMs == other.durationMs
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + version
        result = 31 * result + targetDuration
        result = 31 * result + discontinuitySequence
        result = 31 * result + programDateTime.hashCode()
        result = 31 * result + durationMs.hashCode()
        return result
    }
}
