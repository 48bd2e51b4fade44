package com.solroria.main.di

import com.solroria.main.http.InMemoryCookieJar

import org.kodein.di.c0

// Type token for the cookie jar singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure2 : c0<InMemoryCookieJar>()
