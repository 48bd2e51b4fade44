package com.solroria.main.redux.actions

import com.solroria.common.models.Resource
import org.rekotlin.Action

/**
 * @property resource the resource that was updated
 */
class ResourceUpdated(val resource: Resource) : Action
