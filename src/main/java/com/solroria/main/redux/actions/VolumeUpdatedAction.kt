/*
 * Redux action that carries a new volume level as a float.
 */
package com.solroria.main.redux.actions

import org.rekotlin.Action

class VolumeUpdatedAction(val volume: Float) : Action
