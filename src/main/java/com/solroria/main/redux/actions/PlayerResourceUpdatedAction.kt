package com.solroria.main.redux.actions

import com.solroria.common.models.Resource
import org.rekotlin.Action

/**
 * Triggered when a new resource is being played
 * @property resource the resource to set
 */
class PlayerResourceUpdatedAction(val resource: Resource) : Action
