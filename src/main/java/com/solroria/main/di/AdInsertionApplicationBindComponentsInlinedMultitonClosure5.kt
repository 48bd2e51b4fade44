/*
 * Type token that keeps ConvivaApi as a Kodein binding type despite generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.adinsertion.analytics.ConvivaApi

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedMultitonClosure5 : TypeReference<ConvivaApi>()
