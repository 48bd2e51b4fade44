package com.solroria.main.redux.actions

import com.solroria.adinsertion.models.MediaOption
import org.rekotlin.Action

/**
 * Updates the `activeClosedCaptionLanguage`.
 *
 * @property activeClosedCaptionLanguage [MediaOption]
 */
class ActiveClosedCaptionLanguageAction(val activeClosedCaptionLanguage: MediaOption?) : Action
