package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when we get a new map of media segments to map tags
 * @property segmentToMapTag - a map of media segments to map segment tags
 */
class MapTagsDefinedAction(val segmentToMapTag: Map<String, String>) : Action
