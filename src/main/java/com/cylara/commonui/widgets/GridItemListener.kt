package com.cylara.commonui.widgets

import android.view.View

/**
 * Told which item of a grid (the search results list) is selected: its view and its position in
 * the adapter.
 */
fun interface GridItemListener {
    fun onItemSelected(view: View?, position: Int)
}
