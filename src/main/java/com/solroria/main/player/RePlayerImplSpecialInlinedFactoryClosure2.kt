package com.solroria.main.player

import com.solroria.adinsertion.components.drm.DrmApiCaller

import org.kodein.di.TypeReference

/**
 * Type token for resolving DrmApiCaller through Kodein.
 */
class RePlayerImplSpecialInlinedFactoryClosure2 : TypeReference<DrmApiCaller>()
