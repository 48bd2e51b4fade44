package com.solroria.main.di

import android.content.Context

import com.solroria.adinsertion.exoplayer.RePlayerView

import org.kodein.di.c0
import org.kodein.di.v

/**
 * Type token for a pair argument of Context and RePlayerView used as a multiton key.
 */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure : c0<v<Context, RePlayerView>>()
