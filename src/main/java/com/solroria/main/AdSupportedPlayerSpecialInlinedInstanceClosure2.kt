/*
 * Subclassing TypeReference keeps JsonConverter readable at runtime as a Kodein type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main

import com.solroria.common.json.JsonConverter

import org.kodein.type.TypeReference

class AdSupportedPlayerSpecialInlinedInstanceClosure2 : TypeReference<JsonConverter>()
