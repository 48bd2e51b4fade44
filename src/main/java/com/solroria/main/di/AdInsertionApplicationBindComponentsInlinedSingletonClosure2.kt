/*
 * Type token that keeps AdTrackerDelegate as a Kodein binding type despite generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.ads.AdTrackerDelegate

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedSingletonClosure2 : TypeReference<AdTrackerDelegate>()
