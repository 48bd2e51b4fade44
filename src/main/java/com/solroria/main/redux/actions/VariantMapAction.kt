/*
 * Redux action that carries a map from string keys to variant types.
 */
package com.solroria.main.redux.actions

import com.solroria.common.models.VariantType
import org.rekotlin.Action
import java.util.HashMap

class VariantMapAction(val variantMap: HashMap<String, VariantType>) : Action
