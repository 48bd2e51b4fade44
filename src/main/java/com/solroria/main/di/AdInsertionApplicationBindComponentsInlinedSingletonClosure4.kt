/*
 * Type token that keeps FWAdManager as the Kodein binding type despite generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.ads.adapters.FWAdManager

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedSingletonClosure4 : TypeReference<FWAdManager>()
