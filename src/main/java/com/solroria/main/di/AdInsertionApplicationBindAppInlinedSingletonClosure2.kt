@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.http.InMemoryCookieJar

import org.kodein.type.TypeReference

// Type token for the cookie jar singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure2 : TypeReference<InMemoryCookieJar>()
