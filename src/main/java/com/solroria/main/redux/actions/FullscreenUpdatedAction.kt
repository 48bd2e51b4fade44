package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when the user enters or exits fullscreen
 * @property fullscreen the user triggered enter/exit
 */
class FullscreenUpdatedAction(val fullscreen: Boolean) : Action
