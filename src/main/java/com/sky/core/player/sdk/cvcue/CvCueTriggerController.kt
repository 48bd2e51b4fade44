package com.sky.core.player.sdk.cvcue

import java.util.concurrent.ConcurrentLinkedQueue
import playhead.trigger.CueTrigger
import playhead.trigger.PlayheadTriggerController

/**
 * CueTriggerController
 *
 * The main purpose of this interface is to extend the [PlayheadTriggerController] to include some important operations related to the CvCue
 *
 */
interface CvCueTriggerController : PlayheadTriggerController<CueTrigger> {

    /**
     * This method checks whether a client provided cue is valid to register.
     *
     * @param cvCue - the cue to be registered
     * @return true if valid for registration, false otherwise.
     */
    fun isCueValid(cvCue: CvCue): Boolean

    /**
     * This method registers a client provided cue
     *
     * @param cvCueTrigger - the cue to be registered
     * @return - true if the cue was successfully added to the registered triggers
     */
    fun register(cvCueTrigger: CueTrigger): Boolean

    /**
     * This method removes a client provided cue
     *
     * @param cvCueId - the id of the cue to be removed
     * @return - true if the cue was successfully removed from the registered triggers
     */
    fun remove(cvCueId: String): Boolean

    /** Returns the start time to register the given cue with, if it has to be shifted. */
    fun shiftCueRegistrationStartTimeIfNeeded(clientCue: CvCue): Long?


    /**
     * Add the provided trigger to the list of managed triggers.
     *
     * @param [trigger] Trigger to be managed.
     * @return [Boolean] indicates if trigger was added.
     */

    override fun add(trigger: CueTrigger): Boolean

    /**
     * Add the provided triggers to the list of managed triggers.
     *
     * @param [triggers] Triggers to be added to the list of managed triggers.
     */
    override fun addAll(triggers: List<CueTrigger>)

    /** Reset this trigger controller. */
    override fun clearAllTriggers()

    /** Getter for the triggers managed by this trigger controller. */
    override val playheadTriggers: ConcurrentLinkedQueue<CueTrigger>

    /** Notify triggers in range based on the playhead range provided (milliseconds). */
    override fun notifyTriggersInPlayheadRange(range: LongRange): Boolean

}
