/*
 * Models ad tracking event kinds as a closed hierarchy of singleton objects, each carrying a wire
 * alias and an ordinal. Identity is by alias plus runtime class, while ordering is by ordinal.
 * Sorting therefore lists events in playback sequence: break start, impression, start, quartiles,
 * complete, break end, error, user actions, then invitation and click events, and finally unknown
 * aliases. The companion valueOf turns a parsed alias back into its object and falls back to
 * Unexpected for anything unrecognised.
 */
package com.cylara.cpc.player.bionic.ads.model

/**
 * The ordinal is fixed per subtype and is used only by compareTo; it is not an enum ordinal and
 * plays no part in equality.
 */
sealed class TrackingEventType(val ordinal: Int) : Comparable<TrackingEventType> {
    abstract val alias: String

    /**
     * Two instances are equal only if they share both runtime class and alias, so Action.Error and
     * AdPlaybackError, both aliased "error", stay distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrackingEventType

        if (alias != other.alias) return false

        return true
    }

    /**
     * Hashes the alias alone, which stays consistent with equals; the two "error" objects share a
     * hash but are still unequal.
     */
    override fun hashCode(): Int {
        return alias.hashCode()
    }

    override fun toString(): String {
        return alias
    }

    /**
     * Every Unexpected carries ordinal 23, so Unexpected("a") and Unexpected("b") compare as 0
     * while being unequal, and a sorted set keeps only one of them.
     */
    override fun compareTo(other: TrackingEventType): Int {
        return ordinal.compareTo(other.ordinal)
    }

    sealed class Action(ordinal: Int) : TrackingEventType(ordinal) {
        object Fullscreen : Action(19) {
            override val alias: String
                get() = "fullscreen"
        }

        object Error : Action(18) {
            override val alias: String
                get() = "error"
        }

        object Close : Action(17) {
            override val alias: String
                get() = "close"
        }

        object Expand : Action(16) {
            override val alias: String
                get() = "expand"
        }

        object Collapse : Action(15) {
            override val alias: String
                get() = "collapse"
        }

        object Unmute : Action(14) {
            override val alias: String
                get() = "unmute"
        }

        object Mute : Action(13) {
            override val alias: String
                get() = "mute"
        }

        object Rewind : Action(12) {
            override val alias: String
                get() = "rewind"
        }

        object Pause : Action(11) {
            override val alias: String
                get() = "pause"
        }

        object Resume : Action(10) {
            override val alias: String
                get() = "resume"
        }
    }

    /**
     * The base equals, hashCode and toString are not final, so this data class gets its own
     * generated versions, and toString yields "Unexpected(alias=...)" rather than the bare alias.
     */
    data class Unexpected(override val alias: String) : TrackingEventType(23)

    object ClickTracking : TrackingEventType(22) {
        override val alias: String
            get() = "clickTracking"
    }

    object ClickThrough : TrackingEventType(21) {
        override val alias: String
            get() = "clickThrough"
    }

    object AcceptInvitation : TrackingEventType(20) {
        override val alias: String
            get() = "acceptInvitation"
    }

    object AdPlaybackError : TrackingEventType(9) {
        override val alias: String
            get() = "error"
    }

    object AdBreakEnd : TrackingEventType(8) {
        override val alias: String
            get() = "breakEnd"
    }

    sealed class AdPlayback(ordinal: Int) : TrackingEventType(ordinal) {
        /**
         * Groups the two events that mark the start of an ad, so callers can test for either one
         * with a single type check.
         */
        sealed class Begin(ordinal: Int) : AdPlayback(ordinal) {
            object Start : AdPlayback.Begin(3) {
                override val alias: String
                    get() = "start"
            }

            object Impression : AdPlayback.Begin(2) {
                override val alias: String
                    get() = "impression"
            }
        }

        object Complete : AdPlayback(7) {
            override val alias: String
                get() = "complete"
        }

        object ThirdQuartile : AdPlayback(6) {
            override val alias: String
                get() = "thirdQuartile"
        }

        object Midpoint : AdPlayback(5) {
            override val alias: String
                get() = "midpoint"
        }

        object FirstQuartile : AdPlayback(4) {
            override val alias: String
                get() = "firstQuartile"
        }
    }

    object AdBreakStart : TrackingEventType(1) {
        override val alias: String
            get() = "breakStart"
    }

    companion object {
        /**
         * Branches are matched top to bottom, so "error" resolves to AdPlaybackError; Action.Error
         * has no branch and is never returned here. Any other string, including an empty one,
         * becomes a new Unexpected instance.
         */
        fun valueOf(alias: String) = when (alias) {
            ClickThrough.alias -> ClickThrough
            ClickTracking.alias -> ClickTracking
            AdBreakStart.alias -> AdBreakStart
            AdPlayback.Begin.Impression.alias -> AdPlayback.Begin.Impression
            AdPlayback.Begin.Start.alias -> AdPlayback.Begin.Start
            AdPlayback.FirstQuartile.alias -> AdPlayback.FirstQuartile
            AdPlayback.Midpoint.alias -> AdPlayback.Midpoint
            AdPlayback.ThirdQuartile.alias -> AdPlayback.ThirdQuartile
            AdPlayback.Complete.alias -> AdPlayback.Complete
            AdBreakEnd.alias -> AdBreakEnd
            AdPlaybackError.alias -> AdPlaybackError
            Action.Resume.alias -> Action.Resume
            Action.Pause.alias -> Action.Pause
            Action.Rewind.alias -> Action.Rewind
            Action.Mute.alias -> Action.Mute
            Action.Unmute.alias -> Action.Unmute
            Action.Collapse.alias -> Action.Collapse
            Action.Expand.alias -> Action.Expand
            Action.Close.alias -> Action.Close
            Action.Fullscreen.alias -> Action.Fullscreen
            AcceptInvitation.alias -> AcceptInvitation
            else -> Unexpected(alias)
        }
    }


}
