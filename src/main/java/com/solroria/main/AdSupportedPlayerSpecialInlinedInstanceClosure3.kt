package com.solroria.main

import com.solroria.main.parser.PlaylistInterceptor

import org.kodein.di.c0

/**
 * Fixes PlaylistInterceptor as the generic argument of the superclass.
 */
class AdSupportedPlayerSpecialInlinedInstanceClosure3 : c0<PlaylistInterceptor>()
