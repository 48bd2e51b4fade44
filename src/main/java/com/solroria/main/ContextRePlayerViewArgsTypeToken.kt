package com.solroria.main

import android.content.Context

import com.solroria.adinsertion.exoplayer.RePlayerView

import org.kodein.di.c0
import org.kodein.di.v

/**
 * Duplicates the factory closure's type arguments so RePlayerFactory can build the packed
 * argument.
 */
class ContextRePlayerViewArgsTypeToken : c0<v<Context, RePlayerView>>()
