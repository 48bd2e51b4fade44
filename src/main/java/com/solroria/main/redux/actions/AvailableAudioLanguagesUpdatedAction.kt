package com.solroria.main.redux.actions

import com.solroria.adinsertion.models.MediaOption
import org.rekotlin.Action

/**
 * Updates the [MediaOption] object of available audio languages for use in downstream systems.
 *
 * @property availableAudioLanguages [MediaOption]
 */
class AvailableAudioLanguagesUpdatedAction(val availableAudioLanguages: List<MediaOption>) : Action
