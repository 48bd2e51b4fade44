@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.common.api.ApiClient

import org.kodein.type.TypeReference

// Type token used to look up the ApiClient binding for the auth applier
class ApiClientTypeTokenForAuth: TypeReference<ApiClient>()
