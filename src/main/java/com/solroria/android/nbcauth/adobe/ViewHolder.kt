/*
 * Holds a provider row's name TextView and logo ImageView, looked up once when the row is built so
 * ProviderAdapter can reuse them.
 */
package com.solroria.android.nbcauth.adobe

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.solroria.android.nbcauth.R

internal class ViewHolder(view: View) {
  var displayName: TextView
  var logo: ImageView

  init {
    displayName = view.requireViewById(R.id.displayName)
    logo = view.requireViewById(R.id.logo)
  }
}
