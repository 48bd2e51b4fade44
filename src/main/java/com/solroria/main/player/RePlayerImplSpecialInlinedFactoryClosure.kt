/*
 * A Kodein type token that carries the DrmRequestInfo type so bindings can be resolved by it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.player

import com.solroria.adinsertion.components.drm.DrmRequestInfo

import org.kodein.type.TypeReference

class RePlayerImplSpecialInlinedFactoryClosure : TypeReference<DrmRequestInfo>()
