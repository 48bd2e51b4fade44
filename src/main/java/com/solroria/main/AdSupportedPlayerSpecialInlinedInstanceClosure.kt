/*
 * Subclassing TypeReference keeps ApiClient readable at runtime as a Kodein type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main

import com.solroria.common.api.ApiClient

import org.kodein.type.TypeReference

class AdSupportedPlayerSpecialInlinedInstanceClosure : TypeReference<ApiClient>()
