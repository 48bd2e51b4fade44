package com.solroria.main.model

/**
 * Two values of one type, as [com.solroria.main.AdSupportedPlayer] gives a language with its
 * name (written from its callers; `PairKt.kt` holds nothing else of it).
 */
data class Pair<T>(val first: T, val second: T)
