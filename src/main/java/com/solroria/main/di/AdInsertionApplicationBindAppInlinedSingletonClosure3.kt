package com.solroria.main.di

import okhttp3.OkHttpClient

import org.kodein.di.c0

// Type token for an OkHttpClient singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure3 : c0<OkHttpClient>()
