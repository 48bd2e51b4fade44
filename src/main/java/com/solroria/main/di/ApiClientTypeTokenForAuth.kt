package com.solroria.main.di

import com.solroria.common.api.ApiClient

import org.kodein.di.c0

// Type token used to look up the ApiClient binding for the auth applier
class ApiClientTypeTokenForAuth: c0<ApiClient>()
