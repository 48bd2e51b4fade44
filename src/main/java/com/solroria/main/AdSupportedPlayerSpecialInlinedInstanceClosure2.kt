package com.solroria.main

import com.solroria.common.json.JsonConverter

import org.kodein.di.c0

/**
 * Fixes JsonConverter as the generic argument of the superclass.
 */
class AdSupportedPlayerSpecialInlinedInstanceClosure2 : c0<JsonConverter>()
