package com.solroria.main.redux.actions

import com.solroria.main.model.PsshInfo
import org.rekotlin.Action

/**
 * Adds the PSSH information to our state.
 *
 * @property info (PsshInfo?)
 */
class AddPsshInfoAction(val info: PsshInfo?) : Action
