/*
 * Provides the HttpClient type token that the singleton binding declares as its created type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import io.ktor.client.HttpClient
import org.kodein.type.TypeReference

class HttpClientSingletonTypeReference() : TypeReference<HttpClient>()
