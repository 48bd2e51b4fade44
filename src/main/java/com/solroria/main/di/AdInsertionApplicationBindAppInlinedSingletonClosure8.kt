@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.common.api.ApiClient

import org.kodein.type.TypeReference

// Type token for the ApiClient singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure8 : TypeReference<ApiClient>()
