package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when the store needs to use an updated version of a resource for its next invocation
 */
class ManifestResourceUpdatedAction() : Action
