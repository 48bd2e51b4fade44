package com.cylara.cpc.player.linear.programboundary

import com.cylara.cpc.player.bionic.manifest.ManifestEventsListener
import com.cylara.cpc.player.linear.LinearPlayerListener

/**
 *This interface represents the particular behaviour of the object that tracks the program boundary.
 */
interface ProgramBoundaryTracker: LinearPlayerListener, ManifestEventsListener {

    /**
     *This enum represents the reason the next program start. [Reason.SCHEDULE] - next program start action
     * triggered by schedule end time. [Reason.MANIFEST] - next program start action triggered by the
     * manifest event.
     */
    enum class Reason {
        /**
         * Raised when the schedule end time passes, without a manifest event.
         */
        SCHEDULE,
        MANIFEST
    }

    /**
     * The listener interface for receiving events of [ProgramBoundaryTracker] interface class.
     */
    interface OnNextProgramStartListener {
        /**
         * Called once a boundary is reached, with the trigger and the TMS id of the program that
         * starts next; the same transition may be reported by either schedule or manifest.
         */
        fun onNextProgramStart(reason: Reason, tmsId: String)
    }
}
