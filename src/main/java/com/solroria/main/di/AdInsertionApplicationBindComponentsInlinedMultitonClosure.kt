/*
 * Type token for a Context and RePlayerView pair, the argument a Kodein multiton binding receives
 * and unpacks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import android.content.Context

import com.solroria.adinsertion.exoplayer.RePlayerView

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedMultitonClosure : TypeReference<Pair<Context, RePlayerView>>()
