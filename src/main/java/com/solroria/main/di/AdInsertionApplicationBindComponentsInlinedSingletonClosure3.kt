/*
 * Type token that keeps ReCallbackListener as a Kodein binding type despite generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.player.ReCallbackListener

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedSingletonClosure3 : TypeReference<ReCallbackListener>()
