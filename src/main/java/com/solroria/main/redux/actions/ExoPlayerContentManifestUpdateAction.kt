package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Action fired when player successfully loads a manifest
 * @property manifest dynamically typed content manifest
 */
class ExoPlayerContentManifestUpdateAction(val manifest: Any) : Action
