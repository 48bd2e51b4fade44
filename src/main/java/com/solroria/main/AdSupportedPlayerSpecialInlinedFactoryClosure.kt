/*
 * Subclassing TypeReference keeps FrameLayout readable at runtime as a Kodein type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main

import android.widget.FrameLayout

import org.kodein.type.TypeReference

class AdSupportedPlayerSpecialInlinedFactoryClosure : TypeReference<FrameLayout>()
