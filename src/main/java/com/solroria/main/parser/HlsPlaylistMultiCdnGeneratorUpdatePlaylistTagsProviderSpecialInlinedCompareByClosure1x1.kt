/*
 * Orders values by casting each one to String and comparing them lexically, so any other type
 * fails the cast.
 */
package com.solroria.main.parser

/**
 * Compares playlist tag names as strings
 */
internal class HlsPlaylistMultiCdnGeneratorUpdatePlaylistTagsProviderSpecialInlinedCompareByClosure1x1<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        o1 as String
        o2 as String
        return compareValues(o1, o2)
    }
}
