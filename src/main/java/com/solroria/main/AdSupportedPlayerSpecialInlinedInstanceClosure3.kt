/*
 * Subclassing TypeReference keeps PlaylistInterceptor readable at runtime as a Kodein type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main

import com.solroria.main.parser.PlaylistInterceptor

import org.kodein.type.TypeReference

class AdSupportedPlayerSpecialInlinedInstanceClosure3 : TypeReference<PlaylistInterceptor>()
