package com.solroria.main.di

import android.content.Context

import com.squareup.picasso.Picasso

import org.kodein.di.bindings.l

/**
 * Builds from the captured context, not from the resolver, so it needs no other binding.
 */
internal class AdInsertionApplicationBindAppClosure13(private val context: Context) : (l) -> Picasso {
    override fun invoke(receiver: l): Picasso {
        return Picasso.Builder(context)
            .b(false)
            .a()
    }
}
