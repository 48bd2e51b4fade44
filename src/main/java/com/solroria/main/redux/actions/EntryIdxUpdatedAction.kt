package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when the rekotlin store has been updated with new master playlist content
 * @property idx the master playlist index to update to
 */
class EntryIdxUpdatedAction(val idx: Int) : Action
