package com.solroria.main.redux.actions

import org.rekotlin.Action
import java.util.HashMap

/**
 * Sets the CDN map in our global state.
 *
 * @property cdnMap (HashMap<[String], [String]>)
 */
class CDNMapAction(val cdnMap: HashMap<String, String>) : Action
