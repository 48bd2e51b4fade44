package com.solroria.main.di

import android.content.Context

import com.solroria.adinsertion.analytics.AnalyticsDelegate
import com.solroria.adinsertion.analytics.AnalyticsStateListener
import com.solroria.adinsertion.analytics.ConvivaData

import org.kodein.di.c0
import org.kodein.di.x

/**
 * Type token for a four-value argument; its order of ConvivaData, Context, listener and delegate
 * fixes the creator's parameter order.
 */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure4 : c0<x<ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate>>()
