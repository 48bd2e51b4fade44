package com.solroria.main.di

import com.squareup.picasso.Picasso

import org.kodein.di.c0

// Type token for the Picasso singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure9 : c0<Picasso>()
