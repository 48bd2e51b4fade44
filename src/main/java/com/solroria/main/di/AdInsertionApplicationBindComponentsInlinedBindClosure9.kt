package com.solroria.main.di

import com.solroria.main.auth.AuthApplierDelegate

import org.kodein.di.c0

/**
 * Type token for AuthApplierDelegate, kept as a subclass so the generic argument survives erasure.
 */
class AdInsertionApplicationBindComponentsInlinedBindClosure9 : c0<AuthApplierDelegate>()
