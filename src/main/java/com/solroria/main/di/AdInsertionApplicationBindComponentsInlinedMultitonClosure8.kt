/*
 * Type token that keeps NbcsAuthApplier as a Kodein binding type despite generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.auth.NbcsAuthApplier

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedMultitonClosure8 : TypeReference<NbcsAuthApplier>()
