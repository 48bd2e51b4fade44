package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when we have missed buffering
 * @property timeBuffering the time we missed buffering
 */
class SetTimeBufferingAction(val timeBuffering: Long) : Action
