package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Sets the ad-cue state to finished (true).
 */
class AdCueFinishedAction : Action
