package com.solroria.main

import com.solroria.main.auth.AuthApplierDelegate

import org.kodein.di.c0

/**
 * Fixes AuthApplierDelegate as the generic argument of the superclass.
 */
class AdSupportedPlayerSpecialInlinedFactory3Closure2 : c0<AuthApplierDelegate>()
