package com.solroria.main.player

import com.solroria.adinsertion.di.PlayerFactoryParams

import org.kodein.di.TypeReference

/**
 * Type token for resolving PlayerFactoryParams through Kodein.
 */
class RePlayerImplSpecialInlinedFactoryClosure3 : TypeReference<PlayerFactoryParams>()
