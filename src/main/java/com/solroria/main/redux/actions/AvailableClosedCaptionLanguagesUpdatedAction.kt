package com.solroria.main.redux.actions

import com.solroria.adinsertion.models.MediaOption
import org.rekotlin.Action

/**
 * Updates the closed-caption languages available for the media asset.
 *
 * @property availableClosedCaptionLanguages List of MediaOption items
 * for which closed-caption languages can be set.
 */
class AvailableClosedCaptionLanguagesUpdatedAction(val availableClosedCaptionLanguages: List<MediaOption>) : Action
