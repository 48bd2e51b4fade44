package com.solroria.main.redux.actions

import com.solroria.common.models.Resource
import com.solroria.common.models.leap.Leap
import org.rekotlin.Action

/**
 * Triggered when a Leap response is received
 * @property viewerId the viewerId on which the response was received
 * @property leap the Leap response data model
 * @property resource the resource being used at the time of response
 */
class LeapUpdatedAction(val viewerId: String, val leap: Leap, val resource: Resource) : Action
