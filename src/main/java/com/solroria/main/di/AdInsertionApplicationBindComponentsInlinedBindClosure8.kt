@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.adinsertion.analytics.AnalyticsApi

import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference captures AnalyticsApi as a type token so generic type information survives
 * erasure.
 */
class AdInsertionApplicationBindComponentsInlinedBindClosure8 : TypeReference<AnalyticsApi>()
