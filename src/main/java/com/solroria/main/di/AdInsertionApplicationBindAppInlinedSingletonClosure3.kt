@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import okhttp3.OkHttpClient

import org.kodein.type.TypeReference

// Type token for an OkHttpClient singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure3 : TypeReference<OkHttpClient>()
