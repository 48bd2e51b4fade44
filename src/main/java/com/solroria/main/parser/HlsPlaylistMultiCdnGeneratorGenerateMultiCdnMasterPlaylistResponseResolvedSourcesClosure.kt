/*
 * Requests every weighted CDN source concurrently and gathers the results into one list. Each
 * source gets its own async job, built with its position in the list. The jobs are awaited in list
 * order, and the finished list is then sorted with the supplied comparator, so the result order
 * does not depend on when the responses arrive.
 */
package com.solroria.main.parser

import com.solroria.common.models.leap.videosources.cdn.CdnSource
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.Request

/**
 * Handles waiting for the source responses asynchronously and collecting them in-order
 */
internal class HlsPlaylistMultiCdnGeneratorGenerateMultiCdnMasterPlaylistResponseResolvedSourcesClosure(
    val generator: HlsPlaylistMultiCdnGenerator,
    val weightedSources: AtomicReference<List<CdnSource>?>,
    val timeout: Int,
    val request: Request
) : suspend (CoroutineScope) -> List<HlsPlaylistMultiCdnGenerator.ResolvedCdnSource> {
    /**
     * Collects the resolved sources and returns them sorted
     */
    override suspend fun invoke(scope: CoroutineScope) : List<HlsPlaylistMultiCdnGenerator.ResolvedCdnSource> {
        // The reference must hold a non-null list when this runs, or the cast fails. The jobs
        // start in generator.scope rather than the passed scope, so they are not its children.
        return (weightedSources.get() as List<CdnSource>).mapIndexed { index, source ->
            generator.scope.async(
                block = HlsPlaylistMultiCdnGeneratorGenerateMultiCdnMasterPlaylistResponseResolvedSourcesInvokeSuspendInlinedMapIndexedLambda1x1(
                    source, index, this))
        }
            .map { it.await() }
            .sortedWith(HlsPlaylistMultiCdnGeneratorGenerateMultiCdnMasterPlaylistResponseResolvedSourcesInvokeSuspendInlinedSortedByClosure1x1())
    }
}
