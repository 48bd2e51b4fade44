/*
 * Wraps one CDN source and its index as a suspend function taking a coroutine scope. Invoking it
 * fetches and parses that source's playlist through the generator's parsePlaylistFromCdnSource,
 * passing the timeout and the request headers held by the resolved-sources closure.
 */
package com.solroria.main.parser

import com.solroria.common.models.leap.videosources.cdn.CdnSource
import com.solroria.main.parser.HlsPlaylistMultiCdnGenerator.ResolvedCdnSource
import kotlinx.coroutines.CoroutineScope

/**
 * @param [source] the source to resolve
 * @param [idx] index of the original source
 */
internal class HlsPlaylistMultiCdnGeneratorGenerateMultiCdnMasterPlaylistResponseResolvedSourcesInvokeSuspendInlinedMapIndexedLambda1x1(
    private val source: CdnSource,
    private val idx: Int,
    private val resolvedSources: HlsPlaylistMultiCdnGeneratorGenerateMultiCdnMasterPlaylistResponseResolvedSourcesClosure
) : suspend (CoroutineScope) -> ResolvedCdnSource {

    /**
     * Suspends until parsePlaylistFromCdnSource's continuation is resumed, which happens at once
     * with a null playlist and response when the source has no URL.
     */
    override suspend fun invoke(scope: CoroutineScope): ResolvedCdnSource =
        resolvedSources.generator.parsePlaylistFromCdnSource(
            source,
            idx,
            resolvedSources.timeout,
            resolvedSources.request.headers
        )
}
