@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.squareup.picasso.Picasso

import org.kodein.type.TypeReference

// Type token for the Picasso singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure9 : TypeReference<Picasso>()
