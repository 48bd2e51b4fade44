/*
 * Type token that keeps AuthApplierDelegate as a Kodein binding type despite generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.auth.AuthApplierDelegate

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedBindClosure9 : TypeReference<AuthApplierDelegate>()
