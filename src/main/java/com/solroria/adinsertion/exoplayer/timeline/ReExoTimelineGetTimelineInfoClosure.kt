/*
 * Exposes a ReExoTimeline as a CurrentTimelineInfo: each suspend getter calls
 * exoTimeline.exoInfo() anew and passes the result to the matching getter, so separate calls may
 * read different player states.
 */
package com.solroria.adinsertion.exoplayer.timeline

import com.solroria.common.time.CurrentTimelineInfo
import com.solroria.common.time.ReTime

class ReExoTimelineGetTimelineInfoClosure internal constructor(private val exoTimeline: ReExoTimeline) : CurrentTimelineInfo {
    override suspend fun bufferedPosition(): ReTime {
        // The exoInfo() result goes to the getter unchecked, even when it is null.
        return exoTimeline.exoInfo().let { exoTimeline.getBufferedPosition(it) }
    }

    override suspend fun currentPosition(): ReTime {
        return exoTimeline.exoInfo().let { exoTimeline.getCurrentPosition(it) }
    }

    override suspend fun duration(): ReTime {
        return exoTimeline.exoInfo().let { exoTimeline.getDuration(it) }
    }

    override suspend fun totalBuffer(): ReTime {
        return exoTimeline.exoInfo().let { exoTimeline.getTotalBuffer(it) }
    }
}
