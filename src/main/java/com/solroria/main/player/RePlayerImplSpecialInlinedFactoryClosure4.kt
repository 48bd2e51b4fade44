/*
 * A Kodein type token that carries the PlayerDelegate type for binding resolution.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.player

import com.solroria.adinsertion.PlayerDelegate

import org.kodein.type.TypeReference

class RePlayerImplSpecialInlinedFactoryClosure4 : TypeReference<PlayerDelegate>()
