package com.solroria.main.di

import com.solroria.common.api.ApiClient

import org.kodein.di.c0

// Type token for the ApiClient singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure8 : c0<ApiClient>()
