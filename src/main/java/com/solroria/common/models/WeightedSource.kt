package com.solroria.common.models

/**
 * Both members are nullable, so implementers may leave weight and default unset.
 */
interface WeightedSource {
    val weight: Int?
    val default: Boolean?
}
