package com.solroria.main.di

import com.solroria.common.json.JsonConverter

import org.kodein.di.c0

// Type token for the JsonConverter singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure7 : c0<JsonConverter>()
