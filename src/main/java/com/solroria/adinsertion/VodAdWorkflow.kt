package com.solroria.adinsertion

/**
 * Always passes null to AdWorkflow; ad breaks and strategies are held here.
 */
class VodAdWorkflow(
    val prerollStrategy: PrerollStrategy,
    val clippingStrategy: ClippingStrategy,
    val allAdBreaks: List<AdBreakSources>
) : AdWorkflow(null)
