package com.sky.core.player.sdk.cvcue

import logging.Logger

/**
 * Cue Provider.
 * This class is responsible for registration of customer cues into the Cue Controller.
 *
 */
class CvCueProviderImpl(
    private val cvCueTriggerController: CvCueTriggerController
) : CvCueProvider {

    /**
     * Only triggers built after this is set carry the listener, since the factory captures it at
     * registration time.
     */
    private var cvCueListener: CvCueListener? = null

    /**
     * Registers a client provided cue.
     *
     * @param cvCue - a client provided cue to be registered.
     *
     * @return true if the cue was successfully registered.
     */
    override fun registerCue(cvCue: CvCue): Boolean {
        Logger.info(TAG) { "registerCue enter: $cvCue" }
        // An invalid cue is never built into a trigger; the current listener is told of the
        // failure and false is returned.
        if (cvCueTriggerController.isCueValid(cvCue).not()) {
            cvCueListener?.onCueFailedToRegister(cvCue)
            Logger.warn(TAG) { "failed to register $cvCue" }
            return false
        }

        // A null result means no shift is needed, so the factory builds the trigger from the cue's
        // own start time.
        val correctedStartTime = cvCueTriggerController.shiftCueRegistrationStartTimeIfNeeded(cvCue)

        val cueTrigger = CvCueTriggerFactory(cvCue = cvCue, cvCueListener = cvCueListener).build(correctedStartTime)
        // The result of register is ignored, so true is returned even if the controller did not
        // add the trigger.
        cvCueTriggerController.register(cueTrigger)
        Logger.info(TAG) { "registered ${cueTrigger.cueWrapper.cvCue}" }
        return true
    }

    override fun setCvCueListener(cvCueListener: CvCueListener) {
        Logger.info(TAG) { "setCvCueListener" }
        this.cvCueListener = cvCueListener
    }

    /**
     * Unregisters a previously registered cue.
     *
     * @param cvCueId id of the cue
     * @return true if the cue was successfully unregistered.
     */
    override fun unregisterCue(cvCueId: String): Boolean {
        val removed = cvCueTriggerController.remove(cvCueId)
        if (removed) {
            Logger.info(TAG) { "unregistered $cvCueId" }
        } else {
            Logger.warn(TAG) { "failed to unregister $cvCueId" }
        }
        return removed
    }

    companion object {
        val TAG: String = CvCueProviderImpl::class.java.simpleName
    }
}
