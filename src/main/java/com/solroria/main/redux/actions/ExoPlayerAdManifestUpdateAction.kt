package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Action fired when player successfully loads a manifest
 * @property adManifest dynamically typed ad manifest
 */
class ExoPlayerAdManifestUpdateAction(val adManifest: Any) : Action
