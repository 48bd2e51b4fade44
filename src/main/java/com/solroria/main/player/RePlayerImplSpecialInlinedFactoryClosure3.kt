/*
 * A Kodein type token that carries the PlayerFactoryParams type for binding resolution.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.player

import com.solroria.adinsertion.di.PlayerFactoryParams

import org.kodein.type.TypeReference

class RePlayerImplSpecialInlinedFactoryClosure3 : TypeReference<PlayerFactoryParams>()
