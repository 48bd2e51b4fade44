package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when store needs to toggle QOS panel
 * @property showing whether the QOS panel is showing
 */
class QosPanelToggledAction(val showing: Boolean) : Action
