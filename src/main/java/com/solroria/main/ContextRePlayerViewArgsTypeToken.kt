/*
 * Kodein type token for Pair<Context, RePlayerView>, the same packed argument type as
 * AdSupportedPlayerSpecialInlinedFactory2Closure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main

import android.content.Context

import com.solroria.adinsertion.exoplayer.RePlayerView

import org.kodein.type.TypeReference

class ContextRePlayerViewArgsTypeToken : TypeReference<Pair<Context, RePlayerView>>()
