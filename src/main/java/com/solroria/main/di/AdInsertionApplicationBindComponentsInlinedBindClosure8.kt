package com.solroria.main.di

import com.solroria.adinsertion.analytics.AnalyticsApi

import org.kodein.di.c0

/**
 * Subclassing c0 captures AnalyticsApi as a type token so generic type information survives
 * erasure.
 */
class AdInsertionApplicationBindComponentsInlinedBindClosure8 : c0<AnalyticsApi>()
