/*
 * Type token giving FrameLayout as the argument type of a Kodein multiton binding.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import android.widget.FrameLayout

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedMultitonClosure10 : TypeReference<FrameLayout>()
