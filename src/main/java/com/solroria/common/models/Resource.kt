/*
 * Serializable base for resource kinds that adds a vmapCached flag, false at first.
 */
package com.solroria.common.models

import java.io.Serializable

open class Resource : PlayerVars(), Serializable {
    var vmapCached: Boolean = false
}
