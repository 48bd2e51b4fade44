package com.solroria.main.redux.actions

import java.util.HashMap
import org.rekotlin.Action

/**
 * Triggered when we get a new map of key segment tags to key-format tags
 * @property keyMethodTags - a map of key segment tags to key-format tags
 */
class KeyMethodTagsDefinedAction(val keyMethodTags: HashMap<String, String>) : Action
