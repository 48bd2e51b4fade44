package com.solroria.main

import android.widget.FrameLayout

import org.kodein.di.c0

/**
 * Subclassing with the concrete type argument keeps FrameLayout in the class's generic superclass
 * signature, which reflection can read at runtime.
 */
class AdSupportedPlayerSpecialInlinedFactoryClosure : c0<FrameLayout>()
