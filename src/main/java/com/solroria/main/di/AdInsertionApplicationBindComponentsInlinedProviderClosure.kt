/*
 * Type token that keeps ReAdManagerImpl as a Kodein binding type despite erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.ads.ReAdManagerImpl

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedProviderClosure : TypeReference<ReAdManagerImpl>()
