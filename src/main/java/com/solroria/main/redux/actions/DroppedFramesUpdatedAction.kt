package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Sets the number of dropped frames.
 *
 * @property droppedFrames (Integer)
 */
class DroppedFramesUpdatedAction(val droppedFrames: Int) : Action
