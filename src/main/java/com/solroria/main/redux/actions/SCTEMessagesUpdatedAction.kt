package com.solroria.main.redux.actions

import com.solroria.main.scte35.ScteTagInfo
import org.rekotlin.Action

/**
 * SCTEMessagesUpdatedAction is a wrapper for a list of ScteTagInfo used for
 * parsing individual time ranges
 *
 * @property splices list of ScteTagInfo's
 */
class SCTEMessagesUpdatedAction(val splices: List<ScteTagInfo>) : Action
