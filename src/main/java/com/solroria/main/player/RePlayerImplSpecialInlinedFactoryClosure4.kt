package com.solroria.main.player

import com.solroria.adinsertion.PlayerDelegate

import org.kodein.di.TypeReference

/**
 * Type token for resolving PlayerDelegate through Kodein.
 */
class RePlayerImplSpecialInlinedFactoryClosure4 : TypeReference<PlayerDelegate>()
