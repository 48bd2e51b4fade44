package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when the player has been initialized and is ready for the store to initalize
 */
class PlayerInitializedAction() : Action
