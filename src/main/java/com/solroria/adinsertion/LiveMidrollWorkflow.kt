/*
 * Ad workflow carrying new ad breaks to insert into a live stream as midrolls.
 */
package com.solroria.adinsertion

class LiveMidrollWorkflow(val newAdBreaks: List<AdBreakSources>): AdWorkflow()
