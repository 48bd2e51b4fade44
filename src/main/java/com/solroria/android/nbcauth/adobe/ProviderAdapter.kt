/*
 * Backs the provider ListView with a fixed list of MvpdInfo entries and shows each entry's display
 * name. constructView inflates a row and stores a ViewHolder in its tag. getView reads that holder
 * back from recycled convertViews, so it does not look the views up again. Each row shows only the
 * name and hides the logo.
 */
package com.solroria.android.nbcauth.adobe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.quatelin.leapsdk.authentication.syvalor.api.ResourceListApi
import com.solroria.android.nbcauth.R

internal class ProviderAdapter(
    val mvpds: List<ResourceListApi.MvpdInfo>,
    val inflater: LayoutInflater
) : BaseAdapter() {

  private fun constructView(parent: ViewGroup?): View {
    val root = inflater.inflate(R.layout.adapter_provider, parent, false)
    root.tag = ViewHolder(root)
    return root
  }

  override fun getCount(): Int {
    return mvpds.size
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
    val root = convertView ?: constructView(parent)
    // The cast holds because every row this adapter hands out was built by constructView.
    val viewHolder = root.tag as ViewHolder

    val mvpd = getItem(position)

    viewHolder.displayName.visibility = View.VISIBLE
    viewHolder.logo.visibility = View.GONE

    viewHolder.displayName.text = mvpd.displayName

    return root
  }

  override fun getItem(position: Int): ResourceListApi.MvpdInfo {
    return mvpds.get(position)
  }

  /**
   * Item ids are simply positions, so they are stable only while the list is unchanged.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }
}
