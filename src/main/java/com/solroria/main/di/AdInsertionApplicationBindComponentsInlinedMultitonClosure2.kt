/*
 * Type token that keeps RePlayerImpl as a Kodein binding type despite erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.player.RePlayerImpl

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedMultitonClosure2: TypeReference<RePlayerImpl>()
