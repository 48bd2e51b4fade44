package com.solroria.main.di

import android.widget.FrameLayout

import org.kodein.di.c0

/**
 * Type token for FrameLayout, the single argument that keys one multiton instance.
 */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure10 : c0<FrameLayout>()
