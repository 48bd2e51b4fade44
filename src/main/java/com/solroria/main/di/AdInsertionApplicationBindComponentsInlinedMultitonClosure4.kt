/*
 * Type token for a four-value Multi4 argument; the ConvivaData, Context, AnalyticsStateListener,
 * AnalyticsDelegate order fixes the order in which a1 through a4 reach the creator.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import android.content.Context

import com.solroria.adinsertion.analytics.AnalyticsDelegate
import com.solroria.adinsertion.analytics.AnalyticsStateListener
import com.solroria.adinsertion.analytics.ConvivaData

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedMultitonClosure4 : TypeReference<Multi4<ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate>>()
