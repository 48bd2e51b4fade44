package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when the store needs to update its framerate state
 * @property framerate the updated framerate
 */
class FramerateUpdatedAction(val framerate: Float) : Action
