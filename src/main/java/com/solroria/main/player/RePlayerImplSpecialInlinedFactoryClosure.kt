package com.solroria.main.player

import com.solroria.adinsertion.components.drm.DrmRequestInfo

import org.kodein.di.TypeReference

/**
 * Type token that lets Kodein resolve DrmRequestInfo with its full generic type kept at runtime.
 */
class RePlayerImplSpecialInlinedFactoryClosure : TypeReference<DrmRequestInfo>()
