package com.solroria.main

import com.solroria.common.api.ApiClient

import org.kodein.di.c0

/**
 * Fixes ApiClient as the generic argument of the superclass.
 */
class AdSupportedPlayerSpecialInlinedInstanceClosure : c0<ApiClient>()
