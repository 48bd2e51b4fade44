/*
 * Orders ResolvedCdnSource values by ascending idx, with compareValues.
 */
package com.solroria.main.parser

import com.solroria.main.parser.HlsPlaylistMultiCdnGenerator.ResolvedCdnSource

class HlsPlaylistMultiCdnGeneratorGenerateMultiCdnMasterPlaylistResponseResolvedSourcesInvokeSuspendInlinedSortedByClosure1x1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // These casts throw ClassCastException for any element that is not a ResolvedCdnSource.
        val _a = a as ResolvedCdnSource
        val _b = b as ResolvedCdnSource
        return compareValues(_a.idx, _b.idx)
    }
}
