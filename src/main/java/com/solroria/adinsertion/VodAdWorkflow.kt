package com.solroria.adinsertion

/**
 * The VOD ad workflow: its ad breaks and strategies are held here.
 */
class VodAdWorkflow(
    val prerollStrategy: PrerollStrategy,
    val clippingStrategy: ClippingStrategy,
    val allAdBreaks: List<AdBreakSources>
) : AdWorkflow()
