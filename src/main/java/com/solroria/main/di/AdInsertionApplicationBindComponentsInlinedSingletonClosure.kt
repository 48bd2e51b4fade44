/*
 * Type token that keeps FWVideoViewManager as a Kodein binding type despite generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.ads.adapters.FWVideoViewManager

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedSingletonClosure : TypeReference<FWVideoViewManager>()
