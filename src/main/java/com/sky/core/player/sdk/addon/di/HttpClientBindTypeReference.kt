/*
 * Provides the HttpClient type token under which the shared client is bound.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import io.ktor.client.HttpClient
import org.kodein.type.TypeReference

class HttpClientBindTypeReference() : TypeReference<HttpClient>()
