package com.solroria.main.di

import com.solroria.common.api.ApiClient

import org.kodein.di.c0

// Type token used to look up the ApiClient binding
class ApiClientTypeToken: c0<ApiClient>()
