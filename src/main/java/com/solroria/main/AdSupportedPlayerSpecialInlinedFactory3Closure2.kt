/*
 * Kodein type token for AuthApplierDelegate, the result type AuthApplierFactory produces.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main

import com.solroria.main.auth.AuthApplierDelegate

import org.kodein.type.TypeReference

class AdSupportedPlayerSpecialInlinedFactory3Closure2 : TypeReference<AuthApplierDelegate>()
