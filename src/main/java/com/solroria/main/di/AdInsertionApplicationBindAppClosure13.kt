/*
 * Kodein factory that builds a Picasso instance on the Context given at construction, with the
 * debug source indicators turned off.
 */
package com.solroria.main.di

import android.content.Context

import com.squareup.picasso.Picasso

import org.kodein.di.bindings.NoArgBindingDI

internal class AdInsertionApplicationBindAppClosure13(private val context: Context) : (NoArgBindingDI<Any>) -> Picasso {
    override fun invoke(receiver: NoArgBindingDI<Any>): Picasso {
        return Picasso.Builder(context)
            .indicatorsEnabled(false)
            .build()
    }
}
