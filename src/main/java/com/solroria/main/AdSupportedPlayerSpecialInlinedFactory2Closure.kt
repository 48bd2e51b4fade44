/*
 * Kodein type token for Pair<Context, RePlayerView>, the single argument RePlayerFactory packs its
 * two parameters into.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main

import android.content.Context

import com.solroria.adinsertion.exoplayer.RePlayerView

import org.kodein.type.TypeReference

class AdSupportedPlayerSpecialInlinedFactory2Closure : TypeReference<Pair<Context, RePlayerView>>()
