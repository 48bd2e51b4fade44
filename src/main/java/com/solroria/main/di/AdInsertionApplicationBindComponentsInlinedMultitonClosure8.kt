package com.solroria.main.di

import com.solroria.main.auth.NbcsAuthApplier

import org.kodein.di.c0

/**
 * Type token for NbcsAuthApplier, built once per three-value argument.
 */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure8 : c0<NbcsAuthApplier>()
