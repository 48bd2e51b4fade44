package com.solroria.main.redux.actions

import com.solroria.adinsertion.exoplayer.model.SeekableRange
import org.rekotlin.Action

/**
 * Action fired when the player deems the availableSeekableRange set to a manifest
 * @property seekableRange the range of seekable time
 */
class SeekableRangeUpdatedAction(val seekableRange: SeekableRange) : Action
