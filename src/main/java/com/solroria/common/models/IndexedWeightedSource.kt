/*
 * Mutable pair of a source and its position in a list.
 */
package com.solroria.common.models

data class IndexedWeightedSource<T : WeightedSource>(var idx: Int, var source: T)
