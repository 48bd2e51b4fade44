package com.solroria.main.redux.actions

import com.solroria.adinsertion.models.MediaOption
import org.rekotlin.Action

/**
 * Updates the `activeAudioLanguage`.
 *
 * @property activeAudioLanguage [MediaOption]
 */
class ActiveAudioLanguageUpdatedAction(val activeAudioLanguage: MediaOption) : Action
