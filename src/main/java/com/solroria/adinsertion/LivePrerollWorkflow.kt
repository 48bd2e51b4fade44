/*
 * Ad workflow whose preroll strategy says how a live preroll is handled.
 */
package com.solroria.adinsertion

class LivePrerollWorkflow(val prerollStrategy: PrerollStrategy): AdWorkflow()
