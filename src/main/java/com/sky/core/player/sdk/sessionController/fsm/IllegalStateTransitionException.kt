/*
 * An IllegalStateException whose message names the current state and its unhandled transition.
 */
package com.sky.core.player.sdk.sessionController.fsm

class IllegalStateTransitionException(private val currentState: String, private val transition: String) :
    IllegalStateException("$currentState received unhandled $transition")
