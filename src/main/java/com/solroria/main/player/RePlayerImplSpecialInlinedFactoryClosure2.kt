/*
 * A Kodein type token that carries the DrmApiCaller type for binding resolution.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.player

import com.solroria.adinsertion.components.drm.DrmApiCaller

import org.kodein.type.TypeReference

class RePlayerImplSpecialInlinedFactoryClosure2 : TypeReference<DrmApiCaller>()
